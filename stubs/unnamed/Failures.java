// Stand-in: Kotlin stdlib's renamed throw helpers (require, check, TODO, when), one member per method.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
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

    public static void failUnexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
