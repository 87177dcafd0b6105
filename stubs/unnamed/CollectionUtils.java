// Stand-in: Kotlin stdlib's renamed collection extensions, one member per method.
// Stand-in for kotlin.collections.CollectionsKt helpers under a renamed name.
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    public static Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static List t0(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        // The mask is ignored; only a null prefix or postfix falls back to empty, and limit and
        // truncated are fixed at Kotlin's defaults.
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** drop(count) */
    public static List tail(int count, Iterable items) {
        return kotlin.collections.CollectionsKt.drop(items, count);
    }

    /**
     * Kotlin's sortedBy takes a key selector; this stub takes a ready Comparator and sorts with
     * it.
     */
    public static List sortedBy(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList list = new ArrayList();
        for (Object item : items) list.add(item);
        list.sort(comparator);
        return list;
    }

    // A null separator is the line break: truncateLines (Kotlin's trimIndent, which joins with "\n") passes null.
    public static Appendable joinTo(Iterable items, Appendable buffer, CharSequence separator, int defaults) {
        return kotlin.collections.CollectionsKt.joinTo(items, buffer, separator == null ? "\n" : separator, "", "", -1, "...", null);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }

    public static <T> T singleElement(List<T> list) {
        return CollectionsKt.single(list);
    }

    public static Object pickElement(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static ArrayList plus(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection);
        result.add(element);
        return result;
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsJVM.collectionSizeOrDefault(iterable);
    }
}
