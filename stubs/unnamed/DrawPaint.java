// Stand-in: the Compose paint as the canvas calls take it (PaintHandle), set from a colour, alpha and draw style.
package unnamed;

public class DrawPaint extends PaintHandle {
    public DrawPaint() {
    }

    public DrawPaint(long color, DrawStyle style) {
        new SolidBrush(color).applyTo(paint, 1f);
        if (style != null) style.applyTo(paint);
    }
}
