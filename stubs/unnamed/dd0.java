// Stand-in: the obfuscated stdlib precondition helper; d fails with the message, as checkNotNull does.
package unnamed;

public final class dd0 {
    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
