/*
 * Continuation for ListFactory.collectResults. Resuming stores the result in value, flags state
 * and re-enters that function with itself, so it continues where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;

public final class SuspendStateMachine extends Continuation2 {
    public ArrayList results;
    public Object value;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return ListFactory.collectResults(null, null, this);
    }

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }
}
