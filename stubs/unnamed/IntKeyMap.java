// Stand-in for the renamed androidx.collection MutableIntObjectMap: values by int key.
package unnamed;

import java.util.HashMap;

public class IntKeyMap {
    public final HashMap<Integer, Object> entries = new HashMap<>();

    public void put(int key, Object value) {
        entries.put(key, value);
    }

    public Object get(int key) {
        return entries.get(key);
    }
}
