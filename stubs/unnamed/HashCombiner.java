// Stand-in for the Kotlin compiler's hash-combining steps (renamed): each adds a field's hash and multiplies.
package unnamed;

public final class HashCombiner {
    public static int combineString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int combineLong(long value, int acc, int multiplier) {
        return (Long.hashCode(value) + acc) * multiplier;
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return (value + acc) * multiplier;
    }

    /** Ends a draw-context transform: the canvas restored and the draw size set back. */
    public static void r(ProfileCache drawContext, long size) {
        drawContext.getStateC().restore();
        ((DrawingScope) drawContext.second).size = size;
    }


    public static int combine(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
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

    /** Compose's set of a node's compound key hash: remembered, then applied through the setter. */
    public static void updateKeyHash(int hash, Composer composer, int value, KeyHashSetter setter) {
        composer.updateRememberedValue(hash);
        Updaters.set(setter, composer, value);
    }
}
