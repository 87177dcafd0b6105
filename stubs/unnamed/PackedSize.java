// Stand-in: Compose Size equality (two packed float sizes by their bits).
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static boolean sameSize(long a, long b) {
        return a == b;
    }
}
