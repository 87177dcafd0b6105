/*
 * Saved state for a suspending RetryRunner.P call. q stores the resumed result and calls P again
 * with null arguments and this object as its continuation.
 */
package unnamed;

public final class RetryContinuation extends Continuation2 {
    public AwaitPointerEventScope context;
    public yh1 owner;
    public PointerInputChange nextCall;
    public Object result;
    public int label;

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Marks the call as resumed before re-entering it.
        this.label |= 0x80000000;
        return RetryRunner.P(null, null, null, this);
    }

    public RetryContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
