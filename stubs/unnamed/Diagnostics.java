// Stand-in: Compose's internal error report (throws IllegalStateException).
package unnamed;

public final class Diagnostics {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
