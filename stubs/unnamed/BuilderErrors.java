// Stand-in: the text builder's failure helper (Kotlin's error()).
package unnamed;

public final class BuilderErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
