// Stand-in for the renamed Compose ScrollingLayoutNode: the scroll state it places its content by, and its axis.
package unnamed;

public class ScrollNode {
    public final ScrollValue scrollState;
    public final boolean isVertical;

    public ScrollNode(ScrollValue scrollState, boolean isVertical) {
        this.scrollState = scrollState;
        this.isVertical = isVertical;
    }
}
