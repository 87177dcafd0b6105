/*
 * A leading-margin span with zero width. On the last line of a layout, when that line is
 * ellipsized, it shifts the canvas right by the line's horizontal offset plus the ellipsis width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Without both a layout and a paint nothing is done, since the line and the widths come
        // from them.
        if (layout != null && paint != null) {
            int line = layout.getLineForOffset(start);
            boolean hasEllipsis = false;
            if (line == layout.getLineCount() - 1) {
                ThreadLocal threadState = TextLayoutCache.THREAD_STATE;
                hasEllipsis = layout.getEllipsisCount(line) > 0;
            }
            if (hasEllipsis) {
                float left = LayoutMeasures.horizontalOffset(layout, line, paint);
                float width = LayoutMeasures.ellipsisWidth(layout, line, paint);
                float offset = width + left;
                // A zero shift returns early; any other translation is not undone here, so it
                // stays on the canvas for what is drawn next.
                if (offset == 0.0f) return;
                canvas.getClass();
                canvas.translate(offset, 0.0f);
            }
        }
    }
}
