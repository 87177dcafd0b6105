// Stand-in: Kotlin's require failure for ranges.
package unnamed;

public final class RangeChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
