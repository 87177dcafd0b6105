// Stand-in for a renamed Kotlin coroutine failure helper (a state machine resumed in a state it never suspended in).
// Stand-in: the failure of a coroutine resumed in a state it never suspended in.
package unnamed;

public final class FlashFirmwareCheck {
    public static void call(String message) {
        throw new IllegalStateException(message);
    }
}
