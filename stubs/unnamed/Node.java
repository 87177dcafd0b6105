// Stand-in for Compose's Modifier.Node: the state object a modifier element creates and updates.
// Stand-in for the renamed Compose Modifier.Node: one element of a layout node's modifier chain.
package unnamed;

public abstract class Node {
    public int kindSet;
    public LayoutNode coordinator;

    public Node parent;
    public Layout2 layoutNode;
    public boolean isAttached;
}
