// Stand-in for the renamed Compose TextRange packing: start in the high 32 bits, end in the low 32 bits.
package unnamed;

public final class PackedTextRange {
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static int startOf(long range) {
        return (int) (range >> 32);
    }

    public static int endOf(long range) {
        return (int) range;
    }

    /** The smaller end. */
    public static int originOf(long range) {
        return Math.min(startOf(range), endOf(range));
    }

    /** The larger end. */
    public static int extentOf(long range) {
        return Math.max(startOf(range), endOf(range));
    }
}
