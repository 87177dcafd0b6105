// Stand-in for the renamed Compose ContentDrawScope: the draw scope of the node being drawn.
package unnamed;

public class ContentDrawScope {
    public final DrawingScope node;

    public ContentDrawScope(DrawingScope node) {
        this.node = node;
    }

    public LayoutDirectionValue getLayoutDirection() {
        return node.getLayoutDirection();
    }
}
