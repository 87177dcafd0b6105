/*
 * A coroutine context element, registered under the key passed to its constructor, that receives
 * uncaught coroutine exceptions and drops them.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Uncaught exceptions are deliberately ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    /**
     * The key decides which slot of a CoroutineContext this element occupies.
     */
    public ExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
