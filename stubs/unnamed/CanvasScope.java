// Stand-in for Compose's CanvasDrawScope as a cursor draws: its size, draw parameters (the canvas) and its cached stroke paint.
package unnamed;

public abstract class CanvasScope {
    public DrawParams drawParams;
    public PaintWrapper strokePaint;

    public abstract long getSize();

    /** The canvas the scope draws on. */
    public static final class DrawParams {
        public DrawCanvas canvas;
    }
}
