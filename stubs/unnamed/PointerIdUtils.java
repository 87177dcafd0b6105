// Stand-in for the renamed Compose PointerId helpers.
package unnamed;

public final class PointerIdUtils {
    public static boolean idEquals(long a, long b) {
        return a == b;
    }

    public static String idToString(long id) {
        return "PointerId(value=" + id + ")";
    }
}
