// Stand-in for Compose's HorizontalAlignmentLine: a line at a y position (its value is read from an offset's y).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class HorizontalAlignLine extends AlignLine {
    public HorizontalAlignLine(Function2 merger) {
        super(merger);
    }
}
