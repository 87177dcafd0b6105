/*
 * Coroutine sink that passes its continuation and context to DelegatingSink and answers false to
 * canRecover for every cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NoRetryCoroutine extends DelegatingSink {
    public NoRetryCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean canRecover(Throwable cause) {
        return false;
    }
}
