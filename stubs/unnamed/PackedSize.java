// Stand-in: Compose Size equality (two packed float sizes by their bits).
package unnamed;

public final class PackedSize {
    public static boolean sameSize(long a, long b) {
        return a == b;
    }
}
