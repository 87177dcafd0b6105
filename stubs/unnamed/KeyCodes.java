// Stand-in: Compose's renamed Key(nativeKeyCode) constructor: an Android key code as a key value.
package unnamed;

public final class KeyCodes {
    /** The key value of an Android key code (KeyEvent.KEYCODE_*); toKey is the same under the name ResumableStep uses. */
    public static long fromKeyCode(int keyCode) {
        return toKey(keyCode);
    }

    public static long toKey(int keyCode) {
        return (long) keyCode << 32;
    }
}
