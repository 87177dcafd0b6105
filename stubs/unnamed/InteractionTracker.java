// Stand-in for the renamed Compose MutableInteractionSource: a flow of interactions; focus as the text field reports it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class InteractionTracker implements Flow, EventStream {
    public boolean focused;

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return kotlin.Unit.INSTANCE;
    }

    /** A focus interaction sets focused; its end (a StateSnapshot in that role) clears it. */
    @Override
    public void tryEmit(Object interaction) {
        if (interaction instanceof NoOpCallback) focused = true;
        else if (interaction instanceof StateSnapshot && ((StateSnapshot) interaction).focus != null) focused = false;
    }
}
