// Stand-in: a renamed node of Compose's persistent hash map; here one immutable copy of the entries.
package unnamed;

import java.util.LinkedHashMap;

public final class MapNode {
    final LinkedHashMap<Object, Object> entries;

    MapNode(LinkedHashMap<Object, Object> entries) {
        this.entries = entries;
    }

    /** This node when key is absent, null when removing it leaves nothing, else a new node. */
    public MapNode remove(int hash, int shift, Object key) {
        if (!entries.containsKey(key)) {
            return this;
        }
        if (entries.size() == 1) {
            return null;
        }
        LinkedHashMap<Object, Object> copy = new LinkedHashMap<>(entries);
        copy.remove(key);
        return new MapNode(copy);
    }
}
