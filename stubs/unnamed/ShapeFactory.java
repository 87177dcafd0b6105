// Stand-in for the renamed Compose RoundedCornerShape(dp) factory, as a ShapeSpec.
package unnamed;

public final class ShapeFactory {
    public static ShapeSpec rounded(float radius) {
        return new RoundedShape(radius);
    }
}
