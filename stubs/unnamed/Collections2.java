// Stand-in for kotlin.collections' collectionSizeOrDefault(10).
package unnamed;

import java.util.Collection;

public final class Collections2 {
    public static int sizeOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
