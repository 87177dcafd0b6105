// Stand-in for a renamed kotlin.LazyKt (lazy { } and lazy(mode) { }).
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Lazies {
    public static LazyValue lazyOf(Function0 initializer) {
        return StdlibUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    public static LazyValue lazyOf(LazyThreadSafetyMode mode, Function0 initializer) {
        return StdlibUtils.lazyOf(mode, initializer);
    }
}
