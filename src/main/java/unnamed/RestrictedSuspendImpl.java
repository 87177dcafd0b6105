/*
 * Continuation base for restricted suspension. The constructor rejects any completion whose
 * context is not EmptyCoroutineContext, and getContext always reports that empty context.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public abstract class RestrictedSuspendImpl extends ContinuationImplBase {
    public RestrictedSuspendImpl(Continuation completion) {
        super(completion);
        // A null completion passes this check.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            ExceptionThrower.throwIllegalArgumentMessage("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
