// Stand-in for Compose's Canvas as the layout code draws on it.
package unnamed;

public interface Canvas {
    default void drawRect(float left, float top, float right, float bottom, Paint paint) {
        ((CanvasCommands) this).drawRect(left, top, right, bottom, (DrawPaint) paint);
    }

    void translate(float dx, float dy);
}
