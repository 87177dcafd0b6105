// Stand-in for kotlin.jvm.internal.Intrinsics comparison helpers under a renamed name.
package unnamed;

public final class ComparisonUtils {
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
