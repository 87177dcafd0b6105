// Stand-in for the renamed Compose MutableInteractionSource: a flow of interactions; focus as the text field reports it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class InteractionTracker implements Flow {
    public boolean focused;

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return kotlin.Unit.INSTANCE;
    }
}
