// Stand-in: a CoroutineContext seen as ps, handing every call on to the context it wraps.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextRef implements ps {
    public final CoroutineContext context;

    public ContextRef(CoroutineContext context) {
        this.context = context;
    }

    @Override public Object fold(Object initial, Function2 operation) { return context.fold(initial, operation); }
    @Override public Element get(Key key) { return context.get(key); }
    @Override public CoroutineContext minusKey(Key key) { return context.minusKey(key); }
    @Override public CoroutineContext plus(CoroutineContext other) { return context.plus(other); }
}
