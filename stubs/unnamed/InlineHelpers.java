// Stand-in: Kotlin data-class helpers for packed values (hash step of a long, a colour appended to a toString).
package unnamed;

public final class InlineHelpers {
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }


    public static void appendColorThen(long color, StringBuilder builder, String next) {
        builder.append(ColorValue.colorToString(color)).append(next);
    }
}
