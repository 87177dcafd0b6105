// Stand-in: Kotlin stdlib's renamed collectionSizeOrDefault.
package unnamed;

import java.util.Collection;

public final class CollectionsJVM {
    public static int collectionSizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
