// Stand-in for the renamed Compose Canvas as it takes a Compose Paint (CanvasCommands is the rest of it).
package unnamed;

public interface Canvas {
    default void drawRect(float left, float top, float right, float bottom, Paint paint) {
        ((CanvasCommands) this).drawRect(left, top, right, bottom, (DrawPaint) paint);
    }
}
