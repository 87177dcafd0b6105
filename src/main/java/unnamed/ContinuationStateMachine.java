/*
 * Continuation frame for MutateMutexKt.mutate, holding its saved state, label and result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationStateMachine extends Continuation2 {
    public MutateState L$0;
    public int label;
    public Object result;

    public ContinuationStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so mutate reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return MutateMutexKt.mutate(null, this);
    }
}
