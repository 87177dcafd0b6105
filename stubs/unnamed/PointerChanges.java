// Stand-in: Compose's pointer change tests (renamed), one member per method.
package unnamed;

public final class PointerChanges {
    public static boolean changedToDown(PointerChange change) {
        return !change.isConsumed && !change.previousPressed && change.pressed;
    }

    public static boolean changedToUp(PointerChange change) {
        return !change.isConsumed && change.previousPressed && !change.pressed;
    }

    /** The pointer went up (consumed or not). */
    public static boolean isReleased(PointerChange change) {
        return change.previousPressed && !change.pressed;
    }
}
