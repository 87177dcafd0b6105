// Stand-in: Kotlin's collectionSizeOrDefault(10).
package unnamed;

import java.util.Collection;

public final class CollectionHelpers {
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
