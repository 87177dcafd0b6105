// Stand-in: Kotlin stdlib's AutoCloseable.closeFinally under another renamed name.
package unnamed;

public final class Closeables {
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseHelper.closeFinally(closeable, cause);
    }
}
