// Stand-in: Compose UI's node-requiring helpers (requireLayoutNode), one member per method.
package unnamed;

public final class NodeSupport {
    public static Layout2 requireLayoutNode(Node node) {
        if (node.layoutNode == null) throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        return node.layoutNode;
    }
}
