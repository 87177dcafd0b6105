// Stand-in: Kotlin data-class hashCode helpers (renamed), one member per method.
package unnamed;

public final class CodeHelpers {
    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
