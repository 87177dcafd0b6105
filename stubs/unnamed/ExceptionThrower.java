// Stand-in for a merged helper class of the build; here its throw helpers (the Kotlin stdlib's require/check failures).
package unnamed;

public final class ExceptionThrower {
    public static void throwIllegalStateWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
