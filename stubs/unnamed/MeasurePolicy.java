// Stand-in for Compose's MeasurePolicy: sizes a layout from its children and constraints; intrinsics measure the children with loose constraints.
package unnamed;

import java.util.List;

public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List items, long constraints);

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, List items, int height) {
        return measure(new MeasureScope() { }, items, Constraints.create(0, Constraints.INFINITY, 0, height)).width;
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List items, int height) {
        return minIntrinsicWidth(scope, items, height);
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope scope, List items, int width) {
        return measure(new MeasureScope() { }, items, Constraints.create(0, width, 0, Constraints.INFINITY)).height;
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List items, int width) {
        return minIntrinsicHeight(scope, items, width);
    }
}
