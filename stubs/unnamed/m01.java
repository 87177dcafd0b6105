// Stand-in: Compose's runtime error helpers (a: composeImmediateRuntimeError, b: a precondition failure), both throw.
package unnamed;

public final class m01 {
    public static void a(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
