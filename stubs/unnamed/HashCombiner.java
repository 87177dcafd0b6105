// Stand-in for a renamed helper of the build for data-class hashCode/toString (value hash folded into a running hash).
package unnamed;

public final class HashCombiner {
    public static int combine(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int a(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int e(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String concatStrings(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String describe(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
