// Stand-in: an empty context piece.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class Pipes {
    public static final CoroutineContext EVENT = EmptyCoroutineContext.INSTANCE;
}
