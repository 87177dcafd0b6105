// Stand-in for a renamed kotlin.collections.CollectionsKt (collectionSizeOrDefault).
package unnamed;

import java.util.Collection;

public final class CollectionsJVM {
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
