// Stand-in: Kotlin data-class helpers for floats (hash step, toString end).
package unnamed;

public final class ValueUtils {
    public static int hashStep(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String finishWith(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }
}
