// Stand-in for the renamed Material 3 shape defaults: rounded corners of 4 to 48 dp.
package unnamed;

public final class ShapeDefaults {
    public static final ShapeSpec extraSmall = new RoundedShape(4f);
    public static final ShapeSpec small = new RoundedShape(8f);
    public static final ShapeSpec medium = new RoundedShape(12f);
    public static final ShapeSpec large = new RoundedShape(16f);
    public static final ShapeSpec largeIncreased = new RoundedShape(20f);
    public static final ShapeSpec extraLarge = new RoundedShape(28f);
    public static final ShapeSpec extraLargeIncreased = new RoundedShape(32f);
    public static final ShapeSpec extraExtraLarge = new RoundedShape(48f);
}
