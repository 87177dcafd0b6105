// Stand-in: Compose Color equality (renamed).
package unnamed;

public final class ColorUtils {
    public static boolean colorEquals(long a, long b) {
        return a == b;
    }
}
