// Stand-in: kotlinx's CoroutineScope(context).
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeFactory {
    public static CoroutineScope create(ContextFactory context) {
        return CoroutineScopeKt.CoroutineScope(context.context);
    }
}
