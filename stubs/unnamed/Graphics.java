// Stand-in: makes a Compose paint.
package unnamed;

public final class Graphics {
    public static Paint createPaint() {
        return new PaintWrapper();
    }
}
