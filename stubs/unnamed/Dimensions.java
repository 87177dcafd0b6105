// Stand-in: Compose's Dp helpers, one member per method.
package unnamed;

public final class Dimensions {
    /** Dp equality: compares the float values (Float.compare, so NaN equals NaN). */
    public static boolean equalsFloat(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
