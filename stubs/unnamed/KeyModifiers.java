// Stand-in: the modifier keys held during a key event as bits (alt 1, ctrl 2, meta 4, shift 8).
package unnamed;

import android.view.KeyEvent;

public final class KeyModifiers {
    public static int of(KeyEvent event) {
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }
}
