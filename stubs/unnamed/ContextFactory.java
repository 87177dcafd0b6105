// Stand-in: a coroutine context built up piece by piece (pipe adds a context, or a NullFactory's job).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContextFactory {
    public static final ContextFactory DEFAULT = new ContextFactory(EmptyCoroutineContext.INSTANCE);
    public final CoroutineContext context;

    public ContextFactory(CoroutineContext context) {
        this.context = context;
    }

    public ContextFactory pipe(Object next) {
        CoroutineContext added = next instanceof ContextFactory ? ((ContextFactory) next).context
                : next instanceof NullFactory ? ((NullFactory) next).job : (CoroutineContext) next;
        return new ContextFactory(context.plus(added));
    }
}
