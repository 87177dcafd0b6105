// Stand-in: Compose runtime's renamed composeImmediateRuntimeError helper.
package unnamed;

public final class vp {
    public static void a(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}
