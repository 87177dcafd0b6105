// Stand-in for Compose's Modifier.Node: the state object a modifier element creates and updates.
package unnamed;

public abstract class Node {
    public ModifierNode parent;
    public ModifierNode child;
    public Layout2 layoutNode;
    public boolean attached;
    /** The modifier node itself, as delegating nodes reach it. */
    public final Node node = this;
    /** The kinds of node this is (bit 8: semantics). */
    public int kindSet;
    public int resets;

    public void reset() {
        resets++;
    }

    public void detachForReuse() {
        reset();
    }

    public void markDetached() {
        attached = false;
    }

    public void onReattach() {
        attached = true;
    }

    public boolean needsLayout;
    public boolean needsDraw;

    public void invalidateLayout() {
        needsLayout = true;
    }

    public void invalidateDraw() {
        needsDraw = true;
    }
    public LayoutNode coordinator;
    public boolean isAttached;

    /** Called when the node is attached; nodes that hold state override it. */
    public void onAttach() {
    }

    /** Called before the node is detached. */
    public void onDetach() {
    }
}
