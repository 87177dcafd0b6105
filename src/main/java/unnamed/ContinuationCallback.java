/*
 * Holds the state for resuming a suspending body. invokeSuspend stores the resumed value, sets the
 * sign bit of suspendFlags and calls body.run with this object, so the body can read the fields
 * kept here.
 */
package unnamed;

public final class ContinuationCallback extends Continuation2 {
    public Object resultValue;
    public int suspendFlags;
    public final ContinuationBody body;
    public int index;
    public int state;
    public int label;
    public int sourceResult;

    public ContinuationCallback(ContinuationBody body, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.resultValue = value;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.body.run(this);
    }
}
