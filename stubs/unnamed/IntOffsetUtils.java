// Stand-in: Compose's IntOffset arithmetic on packed ints (x high 32 bits, y low 32).
package unnamed;

public final class IntOffsetUtils {
    public static long plus(long a, long b) {
        return (long) ((int) (a >> 32) + (int) (b >> 32)) << 32 | ((int) a + (int) b) & 0xffffffffL;
    }
}
