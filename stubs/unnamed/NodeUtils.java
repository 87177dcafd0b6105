// Stand-in for renamed Compose node helpers: the nearest ancestor with a traversal key; the default key mapping.
package unnamed;

public final class NodeUtils {
    public static final KeyMapping keyMapping = new KeyMapping();

    public static ScopedNode findAncestor(ScopedNode node, Object key) {
        for (ScopedNode n = node.parentNode; n != null; n = n.parentNode) {
            if (n.traverseKey == key) {
                return n;
            }
        }
        return null;
    }
}
