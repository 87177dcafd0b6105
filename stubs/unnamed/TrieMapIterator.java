// Stand-in for a renamed hash-trie iterator over a root node, yielding entries or keys per path[0].
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class TrieMapIterator implements Iterator {
    public final Iterator entries;
    public final boolean keys;

    public TrieMapIterator(TrieNode root, TrieNodeIterator[] path) {
        this.entries = root.entries.entrySet().iterator();
        this.keys = path[0].mode != 0;
    }

    @Override public boolean hasNext() { return entries.hasNext(); }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        return keys ? entry.getKey() : entry;
    }
}
