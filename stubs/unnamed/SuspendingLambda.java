// Stand-in for a renamed kotlin.coroutines.jvm.internal.SuspendLambda; the same as SuspendLambda.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendingLambda extends SuspendLambda implements CoroutineContinuation {
    public SuspendingLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
