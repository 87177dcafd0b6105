// Stand-in: Compose Size equality (two packed float sizes by their bits).
package unnamed;

public final class PackedSize {
    public final long packed;
    /** The packed value under the name the size holders read. */
    public final long packedValue;

    public PackedSize(long packed) {
        this.packed = packed;
        this.packedValue = packed;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static boolean sameSize(long a, long b) {
        return a == b;
    }


    /** Unspecified (0x7FC00000 NaN in both halves) or with a side not greater than 0. */
    public static boolean isEmptyOrUnspecified(long packed) {
        if (packed == 9205357640488583168L) return true;
        return !(Float.intBitsToFloat((int) (packed >> 32)) > 0f) || !(Float.intBitsToFloat((int) packed) > 0f);
    }
}
