// Stand-in for a renamed Kotlin stdlib failure helper (check failures).
package unnamed;

public final class Errors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
