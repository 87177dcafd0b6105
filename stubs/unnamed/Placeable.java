// Stand-in for Compose's Placeable: a measured size and where the parent placed it.
package unnamed;

public class Placeable {
    public int width;
    public int height;
    public int x;
    public int y;
    /** The layout node measured into this placeable, placed with it. */
    public Layout2 node;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
