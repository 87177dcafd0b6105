// Stand-in: how far an ellipsized line of an android Layout sticks out past the layout's edges (the shift that brings it back).
package unnamed;

import android.graphics.Paint;
import android.text.Layout;

public final class LayoutMeasures {
    public static float horizontalOffset(Layout layout, int line, Paint paint) {
        return Math.max(0f, -layout.getLineLeft(line));
    }

    public static float ellipsisWidth(Layout layout, int line, Paint paint) {
        return -Math.max(0f, layout.getLineRight(line) - layout.getWidth());
    }
}
