// Stand-in for Compose's alignment lines of a measure pass: the line values and where the parent used them.
package unnamed;

import java.util.HashMap;

public final class MeasureState {
    public final HashMap values = new HashMap();
    public boolean dirty;
    public boolean usedDuringParentMeasurement;
    public boolean usedDuringParentLayout;
}
