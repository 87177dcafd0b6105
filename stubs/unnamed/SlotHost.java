// Stand-in: kotlinx.coroutines' AbstractSharedFlow under a renamed name (the owner of the collector slots).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SlotHost {
    public final List<CandidateSelector> slots = new ArrayList<>();
}
