// Stand-in for the renamed Compose ScrollObservationScope: a node's scroll ranges while it is observed.
package unnamed;

import java.util.List;

public final class PointerState {
    public final int semanticsNodeId;
    public final List allScopes;
    public ScrollAxisRange horizontalScrollAxisRange;
    public ScrollAxisRange verticalScrollAxisRange;
    public int scrollEvents;

    public PointerState(int semanticsNodeId, List allScopes) {
        this.semanticsNodeId = semanticsNodeId;
        this.allScopes = allScopes;
    }
}
