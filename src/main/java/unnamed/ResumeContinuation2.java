/*
 * Suspension frame for owner.execute. On resume it stores the result, sets the sign bit of label
 * to mark a resumption, and re-enters execute with null and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends Continuation2 {
    public final WrapKeySpec owner;
    public int label;
    public Object result;
    public ResumeState state;
    public WrapKeySpec frame;

    public ResumeContinuation2(final WrapKeySpec owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
