// Stand-in for Compose's renamed KeyEventType: 2 key down, 1 key up, 0 anything else.
package unnamed;

import android.view.KeyEvent;

public final class KeyEventTypes {
    public static int of(KeyEvent event) {
        int action = event.getAction();
        return action == KeyEvent.ACTION_DOWN ? 2 : action == KeyEvent.ACTION_UP ? 1 : 0;
    }
}
