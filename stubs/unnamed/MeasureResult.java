// Stand-in for Compose's MeasureResult: a size, alignment lines and the block that places the children.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public class MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Object placement;

    public MeasureResult(int width, int height, Map alignmentLines, Object placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }

    public void placeChildren() {
        if (placement instanceof Function1) ((Function1) placement).invoke(new PlacementScope());
    }

    public Map lineMap() {
        return alignmentLines;
    }
}
