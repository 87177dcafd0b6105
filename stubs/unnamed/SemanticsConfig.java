// Stand-in for the renamed Compose SemanticsConfiguration: semantics values by key.
package unnamed;

import java.util.LinkedHashMap;

public final class SemanticsConfig {
    public final LinkedHashMap<SemanticsPropertyKey, Object> props = new LinkedHashMap<>();
    public boolean isMergingSemanticsOfDescendants;
    public boolean isClearingSemantics;

    public void set(SemanticsPropertyKey key, Object value) {
        props.put(key, value);
    }

    public Object getOrNull(SemanticsPropertyKey key) {
        return props.get(key);
    }

    public boolean contains(SemanticsPropertyKey key) {
        return props.containsKey(key);
    }

    /**
     * An absent key gives null here; Compose's get throws instead.
     */
    public Object get(SemanticsPropertyKey key) {
        return props.get(key);
    }
}
