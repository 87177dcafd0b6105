// Stand-in: a renamed alias of Compose's AlignmentLine.
package unnamed;

import kotlin.jvm.functions.Function2;

public class AlignLine extends AlignmentLine {
    public AlignLine(Function2 merger) {
        super(merger);
    }
}
