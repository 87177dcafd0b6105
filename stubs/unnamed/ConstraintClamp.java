// Stand-in: Compose's constrainWidth / constrainHeight.
package unnamed;

public final class ConstraintClamp {
    public static int width(long constraints, int width) {
        return Math.max(Constraints.minWidth(constraints), Math.min(Constraints.maxWidth(constraints), width));
    }

    public static int height(long constraints, int height) {
        return Math.max(Constraints.minHeight(constraints), Math.min(Constraints.maxHeight(constraints), height));
    }
}
