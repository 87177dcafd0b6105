// Stand-in: Compose animation helpers (renamed), one member per method.
package unnamed;

public final class UiUtils {
    public static MotionVector copyVector(MotionVector vector) {
        return new MotionVector(vector.values.clone());
    }

    /** Compose's drawWithContent: the modifier with a draw block (carried as an element). */
    public static UiModifier withDrawing(UiModifier modifier, Callback3 draw) {
        return modifier.then(new CallbackElement(draw));
    }
}
