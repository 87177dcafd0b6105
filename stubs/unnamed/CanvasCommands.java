// Stand-in for the renamed Compose Canvas: the drawing calls (AndroidCanvasDrawer hands them to an android.graphics.Canvas).
package unnamed;

public interface CanvasCommands extends Canvas {
    void clipPath(ComposePath path);

    void clipRect(float left, float top, float right, float bottom, int op);

    void concat(float[] matrix);

    void disableZ();

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawPaint paint);

    void drawCircle(float radius, long center, DrawPaint paint);

    void drawImage(ImageHolder image, DrawPaint paint);

    /**
     * Compose's drawImageRect also takes a destination offset before dstSize; this stub has none,
     * so no destination position is passed.
     */
    void drawImageRect(ImageHolder image, long srcOffset, long srcSize, long dstSize, DrawPaint paint);

    void drawLine(long start, long end, DrawPaint paint);

    void drawPath(ComposePath path, DrawPaint paint);

    void drawRect(float left, float top, float right, float bottom, DrawPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawPaint paint);

    void enableZ();

    void restore();

    void rotate(float degrees);

    void save();

    void saveLayer(Result bounds, DrawPaint paint);

    void scale(float sx, float sy);

    void translate(float dx, float dy);

    /** save() under the name the draw context calls. */
    default void begin() {
        save();
    }
}
