// Stand-in for the renamed Compose Brush: applies itself to an android Paint at an alpha.
package unnamed;

import android.graphics.Paint;

public abstract class Brush {
    public abstract void applyTo(Paint paint, float alpha);

    /** The brush on a Compose paint at an alpha, for an area of the packed size. */
    public void applyTo(float alpha, long size, PaintHandle paint) {
        applyTo(paint.paint, alpha);
    }
}
