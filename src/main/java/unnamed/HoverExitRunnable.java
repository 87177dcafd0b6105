package unnamed;

import android.view.MotionEvent;

/** Deferred hover task of the view; case 0 dispatches the pending hover exit, the others clear hover from the root. */
public final class HoverExitRunnable implements Runnable {
    public final int caseId;
    public final KeyHandler view;

    public HoverExitRunnable(KeyHandler view, int i) { this.caseId = i; this.view = view; }

    @Override
    public final void run() {
        int i = this.caseId;
        KeyHandler pec = this.view;
        if (i == 0) {
            // The flag is cleared before the check, so it stays false even when the check below
            // throws.
            pec.hoverExitPending = false;
            MotionEvent mev = pec.lastHoverEvent;
            mev.getClass();
            if (mev.getActionMasked() == 10 /*ACTION_HOVER_EXIT*/) {
                pec.handleHoverExit(mev);
                return;
            }
            // Any other action on the stored event fails with an illegal-state message.
            Checks.throwIllegalStateMessage("The ACTION_HOVER_EXIT event was not cleared.");
        } else if (i == 1) {
            KeyHandler.clearHover(pec.getRoot());
        } else {
            KeyHandler.clearHover(pec.getRoot());
        }
    }
}
