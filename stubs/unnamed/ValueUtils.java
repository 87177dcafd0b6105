// Stand-in: Kotlin data-class hashCode / toString helpers (renamed), one member per method.
package unnamed;

public final class ValueUtils {
    public static int hashStep(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String finishWith(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }
}
