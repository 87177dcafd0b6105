// Stand-in for renamed Kotlin stdlib / kotlinx helpers (delay, listOf).
// Stand-in: Kotlin's listOf(vararg) under a renamed holder.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class StdlibHelpers {
    public static java.util.List listOfArray(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    public static Object delay(long timeMillis, Continuation completion) {
        return DelayKt.delay(timeMillis, completion);
    }

    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }
}
