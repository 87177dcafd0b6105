// Stand-in: Kotlin stdlib's renamed Intrinsics.areEqual, one member per method.
// Stand-in for kotlin.jvm.internal.Intrinsics comparison helpers under a renamed name.
// Stand-in for a merged helper class of the build; here Kotlin's Intrinsics.areEqual.
package unnamed;

import java.util.Objects;

public final class ComparisonUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean k(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean sameValue(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static boolean isEligibleForFocus(Source source) {
        return source.focusable;
    }

    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
