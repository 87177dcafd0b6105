// Stand-in for the renamed Compose TextUnit helpers: the kind in the high 32 bits (0 unspecified, 1 sp, 2 em), the float value in the low 32.
package unnamed;

public final class TextUnit {
    public static final TextUnitKind[] KINDS = TextUnitKind.values();
    public static final long UNSPECIFIED = pack(0, Float.NaN);

    public static long pack(int kind, float value) {
        return ((long) kind << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(float value) {
        return pack(1, value);
    }

    public static TextUnitKind kind(long unit) {
        return KINDS[(int) (unit >>> 32)];
    }

    public static float value(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    public static boolean isSpecified(long unit) {
        return kind(unit) != TextUnitKind.Unspecified;
    }

    public static boolean unitsEqual(long a, long b) {
        return a == b;
    }

    public static String unitToString(long unit) {
        switch (kind(unit)) {
            case Sp: return value(unit) + ".sp";
            case Em: return value(unit) + ".em";
            default: return "Unspecified";
        }
    }

    public static final long Unspecified = UNSPECIFIED;
}
