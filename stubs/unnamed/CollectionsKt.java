// Stand-in: Kotlin stdlib's renamed mapOf(vararg pairs).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CollectionsKt {
    public static Map mapOf(JsonField[] pairs) {
        // No pairs give a new empty LinkedHashMap here, unlike Kotlin's mapOf, which returns its
        // shared empty map.
        LinkedHashMap map = new LinkedHashMap();
        for (JsonField pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
