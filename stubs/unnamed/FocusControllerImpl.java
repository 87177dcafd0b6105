// Stand-in for the renamed Compose FocusOwnerImpl: moves focus in a direction (1 next, 2 previous) among the views of the host.
package unnamed;

import android.view.View;

public class FocusControllerImpl implements FocusController {
    public final View host;

    public FocusControllerImpl(View host) {
        this.host = host;
    }

    public boolean moveFocus(int direction, boolean force) {
        View focused = host.findFocus();
        View next = focused == null ? null : focused.focusSearch(direction == 2 ? View.FOCUS_BACKWARD : View.FOCUS_FORWARD);
        return next != null && next.requestFocus();
    }
}
