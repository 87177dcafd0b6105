// Stand-in for the renamed Compose ScopeMap: for each key (a state), the scopes that read it.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class ScopeMultiMap {
    public final HashMap<Object, LinkedHashSet<Object>> map = new HashMap<>();

    public void add(Object key, Object scope) {
        map.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(scope);
    }

    public boolean remove(Object key, Object scope) {
        LinkedHashSet<Object> scopes = map.get(key);
        if (scopes == null || !scopes.remove(scope)) return false;
        if (scopes.isEmpty()) map.remove(key);
        return true;
    }

    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    public void removeKey(Object key) {
        map.remove(key);
    }
}
