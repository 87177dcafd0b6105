// Stand-in: Kotlin stdlib's Throwable.addSuppressed under a renamed name.
package unnamed;

public final class ThrowableUtils {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
