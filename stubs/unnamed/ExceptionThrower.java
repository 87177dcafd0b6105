// Stand-in for a merged helper class of the build; here its throw helpers (the Kotlin stdlib's require/check failures).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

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

    /** As Compose's Arrangement.spacedBy: the gap in dp between children, and how they are aligned. */
    public float spacing;
    public Object alignment;

    /**
     * Keeps only the gap and alignment and arranges nothing, unlike Compose's
     * Arrangement.spacedBy, which places children with that gap between them.
     */
    public ExceptionThrower(float spacing, Object alignment) {
        this.spacing = spacing;
        this.alignment = alignment;
    }

    public static void throwMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwEmptyState() {
        throw new IllegalStateException("Required value was null.");
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public ExceptionThrower() {
    }

    public static void throwWrapped(String message, Throwable cause) {
        throw new ParseException(message, cause);
    }
}
