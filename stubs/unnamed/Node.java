// Stand-in for Compose's Modifier.Node: the state object a modifier element creates and updates.
package unnamed;

public abstract class Node {
    public int kindSet;
    public LayoutNode coordinator;
}
