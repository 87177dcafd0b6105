// Stand-in for a renamed persistent hash-trie node: one node holding its entries in order.
package unnamed;

import java.util.LinkedHashMap;

public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(new LinkedHashMap());
    public final LinkedHashMap entries;

    public TrieNode(LinkedHashMap entries) {
        this.entries = entries;
    }

    /** In the emoji role: the next node per code point, and the emoji ending here (if any). */
    public final java.util.HashMap children = new java.util.HashMap();
    public GlyphMetadata metadata;
}
