// Stand-in for a placeable that places itself at a packed integer position (x high, y low) with a layer block.
package unnamed;

public class PlaceableNode extends Placeable {
    /** Added to where the parent places it (packed integer x, y). */
    public long positionShift;
    public LayerConfig layer;

    public PlaceableNode(int width, int height) {
        super(width, height);
    }

    public void placeAt(long position, float zIndex, LayerConfig layer) {
        this.x = (int) (position >> 32);
        this.y = (int) position;
        this.layer = layer;
    }
}
