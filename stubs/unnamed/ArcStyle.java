// Stand-in for the renamed Compose Stroke: a stroke width in px and a cap (0 butt, 1 round, 2 square).
package unnamed;

import android.graphics.Paint;

public final class ArcStyle extends DrawStyle {
    public final float width;
    public final int cap;

    public ArcStyle(float width, int cap) {
        this.width = width;
        this.cap = cap;
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
    }
}
