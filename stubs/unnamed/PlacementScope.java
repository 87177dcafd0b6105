// Stand-in for Compose's Placeable.PlacementScope.
package unnamed;

public class PlacementScope {
    public void place(Placeable placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
        if (placeable.node != null) {
            placeable.node.position = (long) x << 32 | y & 0xffffffffL;
            placeable.node.nodes.innerCoordinator.placeAt(placeable.node.position, 0f, null);
        }
    }

    /** Places placeable at a packed position (x high 32 bits, y low 32). */
    public static void place(PlacementScope scope, Placeable placeable, long position) {
        scope.place(placeable, (int) (position >> 32), (int) position);
    }
}
