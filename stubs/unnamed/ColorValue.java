// Stand-in for the renamed Compose Color helpers: a colour packed in a long, ARGB in the high 32 bits; 16 is unspecified.
package unnamed;

public final class ColorValue {
    public static final long UNSPECIFIED = 16L;
    public static final int INIT_MARKER = 0;

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static float alpha(long color) {
        return color == UNSPECIFIED ? Float.NaN : (toArgb(color) >>> 24) / 255f;
    }

    public static String colorToString(long color) {
        return color == UNSPECIFIED ? "Color.Unspecified" : String.format("Color(0x%08X)", toArgb(color));
    }

    public static final long transparent = 0L;
    public static final int classInit = 0;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long fromArgb(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    /** The colour with its alpha replaced. */
    public static long withAlpha(float alpha, long color) {
        return (color & 0x00ffffff00000000L) | ((long) Math.round(alpha * 255.0f) << 56);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
