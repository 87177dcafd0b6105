/*
 * Coroutine exception handler registered under ScreenLayout.HANDLER_KEY. For each exception it
 * first runs ComposeUtilsKt.handleWith with a GattOperationContinuation built from the node
 * context and the holder. It then forwards the exception to the handler found in the holder's
 * context, or rethrows it when there is none.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GuardedExceptionHandler extends AbstractElement implements CoroutineExceptionHandler {
    public final NodeAdapter context;
    public final HandlerHolder handlerHolder;

    public GuardedExceptionHandler(final NodeAdapter context, final HandlerHolder handlerHolder) {
        super(ScreenLayout.HANDLER_KEY);
        this.context = context;
        this.handlerHolder = handlerHolder;
    }

    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        final HandlerHolder handlerHolder = this.handlerHolder;
        ComposeUtilsKt.handleWith(t, new GattOperationContinuation(6, this.context, handlerHolder));
        // Hand the exception on to the holder's own handler, if it has one
        final CoroutineExceptionHandler exceptionHandler = (CoroutineExceptionHandler)handlerHolder.context.get(ScreenLayout.HANDLER_KEY);
        if (exceptionHandler != null) {
            exceptionHandler.handleException(coroutineContext, t);
        }
        else {
            // With no handler in the holder's context, the exception escapes from handleException
            // to its caller.
            throw Checks.rethrow(t);
        }
    }
}
