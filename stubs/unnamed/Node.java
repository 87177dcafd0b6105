// Stand-in for the renamed Compose Modifier.Node: one element of a layout node's modifier chain.
package unnamed;

public abstract class Node {
    public ModifierNode parent;
    public ModifierNode child;
    public Layout2 layoutNode;
    public boolean attached;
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
}
