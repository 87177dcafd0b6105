// Stand-in for a renamed kotlin.collections.EmptyList: the shared empty list.
package unnamed;

import java.util.List;

public final class EmptyListSingleton {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
