// Stand-in for the renamed Compose SemanticsNodeWithAdjustedBounds: a semantics node and its bounds.
package unnamed;

import android.graphics.Rect;

public final class Measurement {
    public final MeasureTarget target;
    public final Rect bounds;

    public Measurement(MeasureTarget target, Rect bounds) {
        this.target = target;
        this.bounds = bounds;
    }
}
