// Stand-in: Kotlin stdlib's AutoCloseable.closeFinally (what use {} closes with).
package unnamed;

public final class AutoCloseHelper {
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                // Wraps non-RuntimeException failures here; Kotlin rethrows them unchanged.
                throw closeFailure instanceof RuntimeException ? (RuntimeException) closeFailure : new RuntimeException(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
