/*
 * Static wrappers that forward to accessibility and text-layout platform calls, so callers reach
 * them through one class. Most methods pass their arguments straight to a single
 * AccessibilityNodeInfo, AccessibilityEvent or AccessibilityManager call. getRangeForRect also
 * chooses a SegmentFinder and adapts a RectPredicate into the platform's area-matching callback.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityCompat {

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outRect) {
        info.getBoundsInWindow(outRect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    /**
     * Returns what platformLayout.getRangeForRect yields for the rectangle; the platform hands
     * segment bounds and the query area to consumer.test, so the predicate decides which segments
     * count.
     */
    public static int[] getRangeForRect(TextLayout layout, RectF rect, int granularity,
                                        RectPredicate consumer) {
        SegmentFinder segmentFinder;
        // Granularity 1 uses the layout's own segments; anything else uses grapheme clusters
        if (granularity == 1) {
            // TextSegmenter is built from type code 3, the layout text and the layout's word
            // segments; the adapter exposes it to the platform as a SegmentFinder.
            segmentFinder = new SegmentFinderAdapter(new TextSegmenter(3, layout.platformLayout.getText(), layout.getWordSegments()));
        } else {
            segmentFinder = new GraphemeClusterSegmentFinder(layout.platformLayout.getText(), layout.textPaint);
        }
        return layout.platformLayout.getRangeForRect(rect, segmentFinder, (segmentBounds, area) -> consumer.test(segmentBounds, area));
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    public static boolean isFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    public static void setEventDataSensitive(AccessibilityEvent event, boolean sensitive) {
        event.setAccessibilityDataSensitive(sensitive);
    }

    public static void setDataSensitive(AccessibilityNodeInfo info, boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }
}
