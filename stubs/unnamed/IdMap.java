// Stand-in for the renamed androidx.collection MutableIntObjectMap view of an owner's nodes by id.
package unnamed;

import java.util.Map;

public final class IdMap {
    public final Map<Integer, Object> map;

    public IdMap(Map<Integer, Object> map) {
        this.map = map;
    }

    public Object remove(int key) {
        return map.remove(key);
    }

    public void set(int key, Object value) {
        map.put(key, value);
    }
}
