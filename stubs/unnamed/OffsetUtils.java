// Stand-in for the renamed Compose Offset helpers: x and y floats packed in the high and low 32 bits.
package unnamed;

public final class OffsetUtils {
    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static boolean offsetEquals(long a, long b) {
        return a == b;
    }

    public static String offsetToString(long offset) {
        if (offset == 0x7fc000007fc00000L) return "Offset.Unspecified";
        return "Offset(" + x(offset) + ", " + y(offset) + ")";
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    /** Rect(offset, size): both packed x / width high and y / height low. */
    public static Result c(long offset, long size) {
        float left = x(offset), top = y(offset);
        return new Result(left, top, left + x(size), top + y(size));
    }
}
