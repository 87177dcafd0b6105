// Stand-in for the renamed Compose Placeable.PlacementScope: places measured children at offsets from its origin.
package unnamed;

public class PositioningScope {
    public int originX;
    public int originY;

    public static void drawBox(PositioningScope scope, Dimensions child, int x, int y) {
        child.x = scope.originX + x;
        child.y = scope.originY + y;
    }
}
