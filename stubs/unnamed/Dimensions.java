// Stand-in for the renamed Compose Placeable: a measured width and height, and where it was placed.
package unnamed;

public class Dimensions {
    public int width;
    public int height;
    public int x;
    public int y;

    /** Dp equality: compares the float values (Float.compare, so NaN equals NaN). */
    public static boolean equalsFloat(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
