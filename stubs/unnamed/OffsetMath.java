// Stand-in: Compose's Offset arithmetic on packed floats (x high 32 bits, y low 32); the same as OffsetUtils.
package unnamed;

public final class OffsetMath {
    public static long pack(float x, float y) {
        return OffsetUtils.pack(x, y);
    }

    public static long plus(long a, long b) {
        return OffsetUtils.plus(a, b);
    }
}
