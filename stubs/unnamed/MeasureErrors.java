// Stand-in: Compose's layout error helpers, one member per method.
package unnamed;

public final class MeasureErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
