// Stand-in: Kotlin stdlib's EmptyList under a renamed name.
package unnamed;

import java.util.List;

public final class EmptyCollections {
    public static final List EMPTY_LIST = kotlin.collections.CollectionsKt.emptyList();
}
