// Stand-in: Compose animation helpers (renamed), one member per method.
package unnamed;

public final class UiUtils {
    public static MotionVector copyVector(MotionVector vector) {
        return new MotionVector(vector.values.clone());
    }
}
