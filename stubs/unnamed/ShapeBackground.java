// Stand-in: a Surface's background as an android Drawable: its colour filling its shape (ShapeSpec) drawn through a DrawingScope.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import java.util.List;

public final class ShapeBackground extends Drawable {
    public final long color;
    public final ShapeSpec shape;
    public final float density;

    public ShapeBackground(long color, ShapeSpec shape, float density) {
        this.color = color;
        this.shape = shape;
        this.density = density;
    }

    /** The shape a modifier's elements clip to (ShapeNodeFactory), or null. */
    public static ShapeSpec shapeIn(List elements) {
        for (Object e : elements) {
            if (e instanceof ShapeNodeFactory) return ((ShapeNodeFactory) e).source;
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        DrawingScope scope = new DrawingScope(canvas, density, bounds.width(), bounds.height());
        DrawPaint paint = new DrawPaint(color, null);
        scope.canvas.save();
        scope.canvas.translate(bounds.left, bounds.top);
        if (shape == null) {
            scope.canvas.drawRect(0f, 0f, bounds.width(), bounds.height(), paint);
        } else {
            ComposePath outline = new ComposePath();
            outline.path.set(shape.outline(bounds.width(), bounds.height(), density));
            scope.canvas.drawPath(outline, paint);
        }
        scope.canvas.restore();
    }

    /**
     * This stub ignores the alpha and colour filter an android Drawable is given, so draw always
     * fills with the full stored colour.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
