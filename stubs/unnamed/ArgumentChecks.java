// Stand-in for a renamed Kotlin require() failure helper.
package unnamed;

public final class ArgumentChecks {
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
