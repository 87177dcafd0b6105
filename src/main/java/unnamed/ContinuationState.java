/*
 * Holds the state of a suspended call into IndexUtils.process. resume stores the value it
 * receives, sets the sign bit of stateFlags, and runs process again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends Continuation2 {
    public Object input;
    public Supplier parent;
    public int stateFlags;

    @Override
    public final Object resume(Object obj) {
        this.input = obj;
        // The sign bit is set before process runs again and is left set afterwards.
        this.stateFlags |= Integer.MIN_VALUE;
        return IndexUtils.process(null, null, this);
    }

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }
}
