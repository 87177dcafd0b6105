// Stand-in for the renamed Compose DrawScope: draws on an android.graphics.Canvas (through AndroidCanvasDrawer) at a density; size packs width and height as float bits.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawingScope {
    public final AndroidCanvasDrawer canvas = new AndroidCanvasDrawer();
    public final float density;
    public long size;
    public LayoutDirectionValue layoutDirection = LayoutDirectionValue.Ltr;
    public final ProfileCache context;

    public DrawingScope(Canvas target, float density, float width, float height) {
        canvas.canvas = target;
        this.density = density;
        this.size = packFloats(width, height);
        this.context = new ProfileCache(this);
        this.cache = context;
    }

    /** The draw context (the same as context, under the name the mirrored draw reads). */
    public final ProfileCache cache;

    /** The centre of the drawing area, packed as float bits. */
    public long center() {
        return packFloats(Float.intBitsToFloat((int) (size >> 32)) / 2f, Float.intBitsToFloat((int) size) / 2f);
    }

    public static long packFloats(float x, float y) {
        return OffsetUtils.pack(x, y);
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public long getSize() {
        return size;
    }

    public LayoutDirectionValue getLayoutDirection() {
        return layoutDirection;
    }

    public ProfileCache getContext() {
        return context;
    }

    /** A line in a packed colour; bits of defaults (from 16) leave cap and the rest at their defaults. */
    public static void drawLine(DrawingScope scope, long color, long start, long end, float strokeWidth, int cap, int defaults) {
        DrawPaint paint = new DrawPaint(color, null);
        paint.paint.setStrokeWidth(strokeWidth);
        paint.paint.setStrokeCap((defaults & 16) != 0 || cap == 0 ? Paint.Cap.BUTT : cap == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
        scope.canvas.drawLine(start, end, paint);
    }
}
