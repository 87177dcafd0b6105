// Stand-in: the measure result a MeasureScope's layout() makes, under the name DelegatingDensity uses.
package unnamed;

import java.util.Map;

public final class SimpleMeasureResult extends MeasureResult {
    public SimpleMeasureResult(int width, int height, Map alignmentLines, Object placement) {
        super(width, height, alignmentLines, placement);
    }
}
