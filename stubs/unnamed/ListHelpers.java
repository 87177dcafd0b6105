// Stand-in: Kotlin stdlib's List.first under a renamed name.
package unnamed;

import java.util.List;

public final class ListHelpers {
    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static List listOfSingle(Object item) {
        return java.util.Collections.singletonList(item);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
