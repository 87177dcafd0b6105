// Stand-in for the renamed Compose Canvas of the draw parameters: the platform canvas drawn on.
package unnamed;

public class DrawCanvas {
    public android.graphics.Canvas canvas;

    /** A line between two packed float points. */
    public void drawLine(long start, long end, Paint paint) {
        canvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), paint.paint);
    }
}
