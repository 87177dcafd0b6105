// Stand-in for the renamed Compose ComposableLambdaImpl: a composable block run in its own restart group under its key.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class RestartableLambda implements Callback4, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public Object block;

    public RestartableLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        Object result = ((Function2) block).invoke(c, changed);
        ScopeHolder scope = c.endRestartGroup();
        if (scope != null) scope.handler = this;
        return result;
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        Object result = ((Function3) block).invoke(first, c, changed);
        // Unlike Compose's ComposableLambdaImpl, which registers a restart for every arity, this
        // stub registers none for three or four arguments, so those groups never restart on their
        // own.
        c.endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        Object result = ((Function4) block).invoke(first, second, c, changed);
        c.endRestartGroup();
        return result;
    }
}
