// Stand-in for the renamed Compose PlacementScope as its placement lambdas see it: the parent's width and layout direction.
package unnamed;

public class NodeContext extends PlacementContext {
    public final int parentWidth;
    public final LayoutDirectionValue parentDirection;

    public NodeContext(int parentWidth, LayoutDirectionValue parentDirection) {
        this.parentWidth = parentWidth;
        this.parentDirection = parentDirection;
    }

    public LayoutDirectionValue direction() {
        return parentDirection;
    }

    public int width() {
        return parentWidth;
    }

    public void bind(Object placeable) {
        register(placeable);
    }

    public static void place(NodeContext scope, ty0 placeable, int x, int y) {
        scope.bind(placeable);
        placeable.k0(PackedValues.pack((long) x << 32 | y & 0xFFFFFFFFL, placeable.i), 0f, null);
    }

    /** placeRelative: x is mirrored against the parent's width in a right-to-left layout. */
    public static void layout(NodeContext scope, ty0 placeable, int x, int y) {
        place(scope, placeable, scope.direction() == LayoutDirectionValue.Ltr || scope.width() == 0 ? x : scope.width() - placeable.e - x, y);
    }
}
