// Stand-in for Compose's Modifier.Node: the state object a modifier element creates and updates.
package unnamed;

public abstract class Node {
    public boolean needsLayout;
    public boolean needsDraw;

    public void invalidateLayout() {
        needsLayout = true;
    }

    public void invalidateDraw() {
        needsDraw = true;
    }

    public int kindSet;
    public LayoutNode coordinator;

    public Node parent;
    public Layout2 layoutNode;
    public boolean isAttached;
}
