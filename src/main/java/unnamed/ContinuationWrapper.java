/*
 * Resumes a suspended call on its EventHandle: invokeSuspend stores the incoming result, then
 * re-enters owner.emit with this wrapper as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public CapturedValue captured;
    public Object result;
    public int pending;
    public final EventHandle owner;

    public ContinuationWrapper(EventHandle buildView, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = buildView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of pending while keeping the lower bits, before emit sees this object.
        this.pending |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
