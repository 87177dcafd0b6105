// Stand-in for a renamed persistent hash map: each put copies the root node.
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

public class HashTrieMap extends AbstractMap {
    public static final HashTrieMap EMPTY = new HashTrieMap(TrieNode.EMPTY, 0);
    public final TrieNode root;
    public final int size;

    public HashTrieMap(TrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    @Override public int size() { return size; }
    @Override public Object get(Object key) { return root.entries.get(key); }
    @Override public boolean containsKey(Object key) { return root.entries.containsKey(key); }
    @Override public Set entrySet() { return new MapView(this, 0); }
    @Override public Set keySet() { return new MapView(this, 1); }
}
