// Stand-in: Kotlin data-class hashCode helpers (renamed), one member per method: (hash + field hash) * multiplier.
// Stand-in for renamed Kotlin data-class hashCode steps: each adds a field's hash to the running hash and multiplies.
package unnamed;

public final class HashUtils {
    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
