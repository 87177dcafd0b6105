// Stand-in for a renamed Kotlin data-class hashCode step (a long field).
package unnamed;

public final class InlineHelpers {
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
