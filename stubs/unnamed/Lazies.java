// Stand-in: Kotlin's lazy(mode, initializer) under a renamed name.
package unnamed;

public final class Lazies {
    public static kotlin.Lazy lazyOf(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }
}
