// Stand-in for the composition's effect coroutine scope (what launched effects run in).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class TaskContext implements CoroutineScope {
    public final CoroutineContext context;

    public TaskContext(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
