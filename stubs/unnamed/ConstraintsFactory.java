// Stand-in: Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) with Kotlin's default mask (bits 1, 2, 4, 8: 0, infinity, 0, infinity).
package unnamed;

public final class ConstraintsFactory {
    public static long create$default(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return Constraints.create((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Constraints.INFINITY : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Constraints.INFINITY : maxHeight);
    }
}
