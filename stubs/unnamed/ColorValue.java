// Stand-in for the renamed Compose Color helpers: a colour packed in a long, ARGB in the high 32 bits; 16 is unspecified.
package unnamed;

public final class ColorValue {
    public static final long UNSPECIFIED = 16L;
    public static final int INIT_MARKER = 0;

    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static float alpha(long color) {
        return color == UNSPECIFIED ? Float.NaN : (toArgb(color) >>> 24) / 255f;
    }

    public static String colorToString(long color) {
        return color == UNSPECIFIED ? "Color.Unspecified" : String.format("Color(0x%08X)", toArgb(color));
    }
}
