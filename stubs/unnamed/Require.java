// Stand-in: Kotlin stdlib's renamed require() failure helper.
package unnamed;

public final class Require {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
