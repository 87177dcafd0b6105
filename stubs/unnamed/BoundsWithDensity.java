// Stand-in: window bounds with the display density (androidx.window WindowMetrics) under a renamed name.
package unnamed;

import android.graphics.Rect;

public final class BoundsWithDensity {
    public final Rect bounds;
    public final float density;

    public BoundsWithDensity(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
