// Stand-in for a renamed kotlin.collections.MapsKt (mapOf of pairs).
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CollectionsKt {
    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
