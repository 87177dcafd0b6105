// Stand-in for a renamed hash-trie entry/key iterator level.
package unnamed;

public final class TrieEntryIterator extends TrieNodeIterator {
    public TrieEntryIterator(int mode) {
        super(mode);
    }
}
