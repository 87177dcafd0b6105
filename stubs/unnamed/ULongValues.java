// Stand-in: equality of two unsigned longs (packed values) by their bits.
package unnamed;

public final class ULongValues {
    public static boolean sameBits(long a, long b) {
        return a == b;
    }
}
