// Stand-in for the renamed EmojiCompat ProcessorSm: walking the emoji trie one code point at a time (mode 2: inside a sequence).
package unnamed;

public final class MatchState {
    public final TrieNode root;
    public TrieNode current;
    public TrieNode matched;
    public int mode = 1;
    public int depth;
    public int lastCodePoint;

    public MatchState(TrieNode root) {
        this.root = root;
        this.current = root;
    }

    public void reset() {
        mode = 1;
        current = root;
        depth = 0;
    }

    /** A one-code-point match counts when it asked for emoji presentation (U+FE0F) or is not a plain text symbol. */
    public boolean hasValidMatch() {
        return lastCodePoint == 0xFE0F || !Character.isLetterOrDigit(lastCodePoint) && lastCodePoint > 0xFF;
    }
}
