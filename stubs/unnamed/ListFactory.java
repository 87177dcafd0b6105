// Stand-in: Kotlin stdlib's renamed list builders, one member per method.
package unnamed;

import java.util.List;

public final class ListFactory {
    public static List listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static List of(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static List E(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
