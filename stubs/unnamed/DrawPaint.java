// Stand-in: the Compose paint as the canvas calls take it (PaintHandle), set from a colour and draw style, or copied from an android Paint.
package unnamed;

public class DrawPaint extends PaintHandle {
    public DrawPaint() {
    }

    public DrawPaint(long color, DrawStyle style) {
        new SolidBrush(color).applyTo(paint, 1f);
        if (style != null) style.applyTo(paint);
    }

    public DrawPaint(android.graphics.Paint source) {
        paint.set(source);
    }
}
