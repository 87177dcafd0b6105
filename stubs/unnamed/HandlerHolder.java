// Stand-in for a renamed Compose holder of the coroutine context whose exception handler a composition's handler hands on to.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class HandlerHolder {
    public final CoroutineContext context;

    public HandlerHolder(CoroutineContext context) {
        this.context = context;
    }
}
