// Stand-in: makes a Compose paint.
package unnamed;

public final class PaintFactory {
    public static PaintWrapper createPaint() {
        return new PaintWrapper();
    }
}
