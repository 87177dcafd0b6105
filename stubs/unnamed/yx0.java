// Stand-in: an obfuscated alias type of the composition-local map (see LocalsMap); h is the empty map.
package unnamed;

public abstract class yx0 extends HashTrieMap {
    public static final yx0 h = new LocalsMap(TrieNode.EMPTY, 0);

    public yx0(TrieNode root, int size) {
        super(root, size);
    }
}
