// Stand-in: a renamed alias of Placeable.
package unnamed;

public class PlaceableItem extends Placeable {
    public PlaceableItem(int width, int height) {
        super(width, height);
    }
}
