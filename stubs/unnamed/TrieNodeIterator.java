// Stand-in for a renamed hash-trie level iterator; mode 0 yields entries, any other mode keys.
package unnamed;

public class TrieNodeIterator {
    public final int mode;

    public TrieNodeIterator(int mode) {
        this.mode = mode;
    }
}
