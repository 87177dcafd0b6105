// Stand-in: an obfuscated alias of kotlinx.coroutines.CoroutineScope, whose coroutineContext is read as f().
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface ys extends CoroutineScope {
    default CoroutineContext f() {
        return getCoroutineContext();
    }
}
