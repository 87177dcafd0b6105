// Stand-in for Compose's Constraints packed in a long: 16 bits each for min width, max width, min height, max height (0xFFFF is unbounded).
package unnamed;

public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    /**
     * Compose throws on negative, crossed or too-large bounds; here they pass, and sizes above
     * 0xFFFE wrap (70000 gives 4464).
     */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) | pack(maxWidth) << 16 | pack(minHeight) << 32 | pack(maxHeight) << 48;
    }

    static long pack(int value) {
        return value == INFINITY ? 0xFFFF : value & 0xFFFF;
    }

    static int unpack(long constraints, int shift) {
        int value = (int) (constraints >>> shift) & 0xFFFF;
        return value == 0xFFFF ? INFINITY : value;
    }

    public static int minWidth(long c) { return unpack(c, 0); }
    public static int maxWidth(long c) { return unpack(c, 16); }
    public static int minHeight(long c) { return unpack(c, 32); }
    public static int maxHeight(long c) { return unpack(c, 48); }
    public static boolean hasBoundedWidth(long c) { return maxWidth(c) != INFINITY; }
    public static boolean hasBoundedHeight(long c) { return maxHeight(c) != INFINITY; }
}
