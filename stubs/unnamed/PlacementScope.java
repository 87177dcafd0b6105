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
}
