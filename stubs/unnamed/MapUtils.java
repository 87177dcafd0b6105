// Stand-in for kotlin.collections.MapsKt.getValue under a renamed name (NoSuchElementException when absent).
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapUtils {
    public static <K, V> V getOrThrow(Map<K, V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
