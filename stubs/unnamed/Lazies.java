// Stand-in: Kotlin's lazy(mode, initializer) under a renamed name.
// Stand-in for a renamed kotlin.LazyKt (lazy { } and lazy(mode) { }).
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Lazies {
    public static kotlin.Lazy lazyOf(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }

    public static LazyValue lazyOf(Function0 initializer) {
        return StdlibUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
