// Stand-in: Kotlin stdlib's renamed require/check failure helpers.
package unnamed;

public final class RuntimeUtils {
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
