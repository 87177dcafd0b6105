// Stand-in: Kotlin stdlib's renamed MutableList.sortWith.
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class mm {
    public static void c0(List list, Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
