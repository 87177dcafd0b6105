// Stand-in for the renamed Compose composition-local map: a persistent map from local to value.
package unnamed;

public final class LocalsMap extends yx0 implements LocalMap, LocalValues, CompositionLocalMap {
    public static final LocalsMap EMPTY = new LocalsMap(TrieNode.EMPTY, 0);

    public LocalsMap(TrieNode root, int size) {
        super(root, size);
    }

    /** A copy with each entry's local mapped to its value. */
    public LocalsMap with(FactoryEntry... entries) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(root.entries);
        for (FactoryEntry entry : entries) map.put(entry.local, entry.value);
        return new LocalsMap(new TrieNode(map), map.size());
    }
}
