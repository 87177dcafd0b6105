/*
 * Exposes a hash trie map as a read-only set. Kind 0 views the map's entries and any other kind
 * views its keys, and both report the map's size.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSetBase {
    public final int kind;

    public final HashTrieMap map;

    public MapView(HashTrieMap map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    public int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    public boolean contains(Object o) {
        switch (this.kind) {
            case 0:
                if (!(o instanceof Map.Entry)) {
                    return false;
                }

                Object stored;
                Object key = ((Map.Entry) o).getKey();
                // A non-null stored value is compared with equals. A null stored value matches
                // only a null entry value, and then containsKey tells a key mapped to null apart
                // from an absent key. For example, an entry (k, null) matches only if k is present
                // with a null value.
                return (stored = this.map.get(key)) != null
                        ? stored.equals(((Map.Entry) o).getValue()) :
                        ((Map.Entry) o).getValue() == null && this.map.containsKey(((Map.Entry) o).getKey());

            default:
                // Membership in the key view is just containsKey on the map.
                return this.map.containsKey(o);
        }
    }

    public Iterator iterator() {
        // One node iterator per trie level; mode 0 yields entries, mode 1 keys.
        switch (this.kind) {
            case 0: {
                TrieNode root = this.map.root;
                TrieNodeIterator[] path = new TrieNodeIterator[8];
                for (int index = 0; index < 8; index++) {
                    path[index] = new TrieEntryIterator(0);
                }
                return new TrieMapIterator(root, path);
            }
            default: {
                TrieNode root = this.map.root;
                TrieNodeIterator[] path = new TrieNodeIterator[8];
                for (int index = 0; index < 8; index++) {
                    path[index] = new TrieEntryIterator(1);
                }
                return new TrieMapIterator(root, path);
            }
        }
    }
}
