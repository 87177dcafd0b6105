/*
 * Resumes a suspended classify call on its owner. It stores the result, sets the sign bit of
 * stateFlags and calls classify again with itself as the frame, passing null and zero as the other
 * arguments.
 */
package unnamed;

public final class SuspendingCall extends ContinuationFrame {
    public Object L$0;

    public Object value;

    public CharSequence text;

    public long offset;

    public LockHandle target;
    public int stateFlags;
    public final ClassifierHost owner;

    public SuspendingCall(ClassifierHost owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.classify(null, 0L, null, this);
    }
}
