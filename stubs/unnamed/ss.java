// Stand-in: an obfuscated alias of kotlinx.coroutines.CoroutineExceptionHandler, whose handleException is named n.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface ss extends CoroutineExceptionHandler {
    void n(ps context, Throwable exception);

    // n takes the code's own context alias; a kotlinx context that is not one reaches it as null.
    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        n(context instanceof ps ? (ps) context : null, exception);
    }
}
