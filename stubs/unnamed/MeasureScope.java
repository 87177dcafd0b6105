// Stand-in for Compose's MeasureScope: layout() makes the result of a measure.
package unnamed;

import java.util.Map;

public interface MeasureScope extends IntrinsicMeasureScope {
    default MeasureResult layout(int width, int height, Map alignmentLines, Object placement) {
        return new MeasureResult(width, height, alignmentLines, placement);
    }

    /** layout() with rulers (not kept here). */
    default MeasureResult layout(int width, int height, Map alignmentLines, PlacementScope placement, Callback3 rulers) {
        return layout(width, height, alignmentLines, (Object) placement);
    }
}
