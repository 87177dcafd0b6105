// Stand-in: one arc of a circular progress indicator, inside the drawing area inset by half the stroke.
package unnamed;

public final class ArcRenderer {
    public static void drawArc(DrawingScope scope, float startAngle, float sweep, long color, ArcStyle style) {
        float inset = style.width / 2f;
        float side = Float.intBitsToFloat((int) (scope.size >> 32)) - 2f * inset;
        scope.canvas.drawArc(inset, inset, inset + side, inset + side, startAngle, sweep, new DrawPaint(color, style));
    }
}
