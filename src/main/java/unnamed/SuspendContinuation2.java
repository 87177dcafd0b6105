package unnamed;

/** Continuation of the suspending call {@code owner.a(0L, ...)}. */
public final class SuspendContinuation2 extends Continuation2 {
    public final Transport owner;
    public int label;
    public Object result;
    public TimedRecord callerState;

    public SuspendContinuation2(Transport owner, kotlin.coroutines.Continuation resumeWith) {
        super(resumeWith);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The result is stored for owner.a to read when it resumes.
        this.result = $result;
        // High bit marks that the call is being resumed.
        label = label | 0x80000000;
        // Passes itself, so owner.a can suspend again and resume here.
        return owner.a(0L, this);
    }
}
