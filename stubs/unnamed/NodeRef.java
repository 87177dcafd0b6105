// Stand-in for a renamed reference to the layout node a text input reads its density and direction from.
package unnamed;

public class NodeRef {
    public LayoutInfo node;
}
