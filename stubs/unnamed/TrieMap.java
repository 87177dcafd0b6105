// Stand-in: a renamed Compose persistent map (each change gives a new map; the old one stays as it was).
package unnamed;

import java.util.LinkedHashMap;

public final class TrieMap {
    public static final TrieMap EMPTY = new TrieMap(new MapNode(new LinkedHashMap<>()), 0);
    public final MapNode root;
    public final int size;

    public TrieMap(MapNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public Object get(Object key) {
        return root.entries.get(key);
    }

    public TrieMap put(Object key, Object value) {
        LinkedHashMap<Object, Object> copy = new LinkedHashMap<>(root.entries);
        copy.put(key, value);
        return new TrieMap(new MapNode(copy), copy.size());
    }
}
