// Stand-in for renamed Kotlin list helpers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    /** A new list of the elements of list followed by element (Kotlin's plus). */
    public static List plus(List list, Object element) {
        ArrayList result = new ArrayList(list);
        result.add(element);
        return result;
    }

    /** A new list of the elements of list without the first equal to element (Kotlin's minus). */
    public static List minus(List list, Object element) {
        ArrayList result = new ArrayList(list);
        result.remove(element);
        return result;
    }

    /** A one-element list (Kotlin's listOf). */
    public static List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** The list's last element (Kotlin's last); an empty list is refused. */
    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
