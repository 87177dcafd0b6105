// Stand-in: the dispatcher font loads run on.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class DefaultKeys {
    public static final CoroutineContext DEFAULT = Dispatchers.getDefault();
}
