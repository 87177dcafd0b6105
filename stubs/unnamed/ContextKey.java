// Stand-in for a renamed kotlin.coroutines.CoroutineContext.Key.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey extends CoroutineContext.Key {
}
