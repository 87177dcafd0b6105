// Stand-in for a merged helper class of the build; here its Kotlin stdlib roles (require/check failures).
package unnamed;

public final class Checks {
    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }
}
