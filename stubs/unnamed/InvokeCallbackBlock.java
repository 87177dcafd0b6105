// Stand-in for a renamed Kotlin suspend lambda that calls its callback once launched.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeCallbackBlock implements Function2 {
    public final Function1 callback;

    public InvokeCallbackBlock(Function1 callback, Continuation completion, int kind) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        callback.invoke(scope);
        return Unit.INSTANCE;
    }
}
