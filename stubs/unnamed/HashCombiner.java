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
}
