// Stand-in for Compose's renamed Key constants: Android key codes as key values (KeyCodes.toKey).
package unnamed;

import android.view.KeyEvent;

public final class Keys {
    /** The Job element's key in a coroutine context. */
    public static final kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> JOB = kotlinx.coroutines.Job.Key;
    public static final long DIRECTION_LEFT = KeyCodes.toKey(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DIRECTION_RIGHT = KeyCodes.toKey(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long DIRECTION_UP = KeyCodes.toKey(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DIRECTION_DOWN = KeyCodes.toKey(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DIRECTION_CENTER = KeyCodes.toKey(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long NUMPAD_LEFT = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long NUMPAD_RIGHT = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long NUMPAD_UP = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long NUMPAD_DOWN = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long NUMPAD_HOME = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long NUMPAD_END = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long NUMPAD_PAGE_UP = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long NUMPAD_PAGE_DOWN = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long NUMPAD_INSERT = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long NUMPAD_ENTER = KeyCodes.toKey(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long MOVE_HOME = KeyCodes.toKey(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long MOVE_END = KeyCodes.toKey(KeyEvent.KEYCODE_MOVE_END);
    public static final long PAGE_UP = KeyCodes.toKey(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = KeyCodes.toKey(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long INSERT = KeyCodes.toKey(KeyEvent.KEYCODE_INSERT);
    public static final long ENTER = KeyCodes.toKey(KeyEvent.KEYCODE_ENTER);
    public static final long BACKSPACE = KeyCodes.toKey(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = KeyCodes.toKey(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long BACKSLASH = KeyCodes.toKey(KeyEvent.KEYCODE_BACKSLASH);
    public static final long TAB = KeyCodes.toKey(KeyEvent.KEYCODE_TAB);
    public static final long PASTE = KeyCodes.toKey(KeyEvent.KEYCODE_PASTE);
    public static final long CUT = KeyCodes.toKey(KeyEvent.KEYCODE_CUT);
    public static final long COPY = KeyCodes.toKey(KeyEvent.KEYCODE_COPY);
    public static final long KEY_A = KeyCodes.toKey(KeyEvent.KEYCODE_A);
    public static final long KEY_C = KeyCodes.toKey(KeyEvent.KEYCODE_C);
    public static final long KEY_H = KeyCodes.toKey(KeyEvent.KEYCODE_H);
    public static final long KEY_V = KeyCodes.toKey(KeyEvent.KEYCODE_V);
    public static final long KEY_X = KeyCodes.toKey(KeyEvent.KEYCODE_X);
    public static final long KEY_Y = KeyCodes.toKey(KeyEvent.KEYCODE_Y);
    public static final long KEY_Z = KeyCodes.toKey(KeyEvent.KEYCODE_Z);

    public static boolean same(long a, long b) {
        return a == b;
    }
}
