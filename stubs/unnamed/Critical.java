// Stand-in for a renamed kotlin.LazyKt (lazy { }).
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Critical {
    public static LazyValue lazy(Function0 initializer) {
        return StdlibUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
