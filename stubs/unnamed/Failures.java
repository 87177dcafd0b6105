// Stand-in for a renamed Kotlin stdlib failure helper (require/check/when failures).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failInstantiation(String message, Class type, Throwable cause) {
        throw new RuntimeException(message + type, cause);
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failUnexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
