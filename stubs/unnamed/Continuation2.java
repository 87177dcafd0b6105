// Stand-in for a renamed kotlin.coroutines.jvm.internal.ContinuationImpl: the frame of a suspend call; resuming it runs its body.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }

    public Continuation2(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    // Subclasses name the body invokeSuspend, q, resume or invoke.
    @Override
    public Object invokeSuspend(Object result) {
        return q(result);
    }

    public Object q(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return invoke(result);
    }

    public Object invoke(Object result) {
        throw new IllegalStateException("Continuation has no body");
    }
}
