// Stand-in: Compose Dp equality (renamed).
package unnamed;

public final class DpUtils {
    public static boolean dpEquals(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
