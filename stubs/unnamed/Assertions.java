// Stand-in for a renamed Compose runtime error helper.
package unnamed;

public final class Assertions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
