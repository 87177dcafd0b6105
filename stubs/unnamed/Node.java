// Stand-in for the renamed Compose Modifier.Node: one element of a layout node's modifier chain.
package unnamed;

public abstract class Node {
    public Node parent;
    public Layout2 layoutNode;
    public boolean isAttached;
}
