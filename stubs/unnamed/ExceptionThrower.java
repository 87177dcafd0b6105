// Stand-in: Kotlin stdlib's renamed throw helpers (require/check/error), one member per method.
// Stand-in for a merged helper class of the build; here its throw helpers (the Kotlin stdlib's require/check failures).
package unnamed;

public final class ExceptionThrower implements Scope {
    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwEmptyStateAlt() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
    public static void throwIllegalStateWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void rejectArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kind 11: the linear easing. */
    public int kind;

    public ExceptionThrower(int kind) {
        this.kind = kind;
    }

    @Override
    public float transform(float fraction) {
        return fraction;
    }
}
