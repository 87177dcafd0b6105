/*
 * Suspension frame for SuspendHelper.suspendCall, holding locals that must survive a suspension.
 * On resume it records the result, sets the sign bit of label, and calls suspendCall again with
 * null, 0L, null and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallState extends Continuation2 {
    public Callback4 callback;
    public PendingLoad pendingLoad;
    public TimedRecord record;
    public LoadState loadState;
    public PendingStep pendingStep;
    public float value;
    public Object result;
    public int label;

    public SuspendCallState(final Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.suspendCall(null, 0L, null, this);
    }
}
