// Stand-in for Compose's Placeable.PlacementScope.
package unnamed;

public class PlacementScope {
    public void place(Placeable placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
    }
}
