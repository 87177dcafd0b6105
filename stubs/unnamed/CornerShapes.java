// Stand-in for the renamed Compose RoundedCornerShape(dp) factory.
package unnamed;

public final class CornerShapes {
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
