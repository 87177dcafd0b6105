// Stand-in for Compose's AlignmentLine: a key of a layout's line positions, with the merger that combines two children's values.
package unnamed;

import kotlin.jvm.functions.Function2;

public class AlignmentLine {
    public final Function2 merger;

    public AlignmentLine(Function2 merger) {
        this.merger = merger;
    }
}
