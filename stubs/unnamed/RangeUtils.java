// Stand-in: Kotlin's coerceIn for int offsets.
package unnamed;

public final class RangeUtils {
    public static int clampOffset(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
