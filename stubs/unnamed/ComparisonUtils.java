// Stand-in for a merged helper class of the build; here Kotlin's Intrinsics.areEqual.
package unnamed;

public final class ComparisonUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
