// Stand-in for an obfuscated node helper: v asks a node to be drawn again.
package unnamed;

public final class cl {
    public static void v(Object node) {
        if (node instanceof Node) ((Node) node).invalidateDraw();
    }
}
