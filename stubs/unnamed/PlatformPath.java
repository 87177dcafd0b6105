// Stand-in for the renamed Compose AndroidPath: an android.graphics.Path, with a scratch rectangle.
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class PlatformPath {
    public final Path path = new Path();
    public RectF rect;

    /** Sets this path to the result of combining a and b; op is a Path.Op ordinal (1: INTERSECT). */
    public boolean op(PlatformPath a, PlatformPath b, int op) {
        return path.op(a.path, b.path, Path.Op.values()[op]);
    }

    public void reset() {
        path.reset();
    }
}
