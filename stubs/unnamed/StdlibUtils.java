// Stand-in for a renamed Kotlin stdlib helper (lazy(mode) { }, Map.getValue).
package unnamed;

import java.util.Map;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class StdlibUtils {
    public static LazyValue lazyOf(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(mode, initializer);
    }

    public static Object getValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
