// Stand-in for the renamed Compose Color: an sRGB ARGB colour packed in the high 32 bits of a long.
package unnamed;

public final class ColorValue {
    public static final long transparent = 0L;
    public static final int classInit = 0;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long fromArgb(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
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
