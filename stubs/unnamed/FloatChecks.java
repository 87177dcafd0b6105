// Stand-in: a float within the near-zero tolerance (0.01).
package unnamed;

public final class FloatChecks {
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 0.01f;
    }
}
