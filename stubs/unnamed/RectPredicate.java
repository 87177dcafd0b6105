// Stand-in: a test of a text segment's bounds against an area (a Kotlin lambda of two RectF) under a renamed name.
package unnamed;

import android.graphics.RectF;

public interface RectPredicate {
    Boolean test(RectF segmentBounds, RectF area);
}
