// Stand-in: a measured child as the wrap-content placement reads it (its size).
package unnamed;

public class PlacedItem extends Placeable {
    public PlacedItem(int width, int height) {
        super(width, height);
    }
}
