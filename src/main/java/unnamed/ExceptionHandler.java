package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends r implements CoroutineExceptionHandler {
    // Uncaught exceptions are deliberately ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    /**
     * The key goes to the superclass unchanged, and no state is kept here.
     */
    public ExceptionHandler(os key) {
        super(key);
    }
}
