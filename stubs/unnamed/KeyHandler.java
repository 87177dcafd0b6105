// Stand-in for the renamed AndroidComposeView as hover and content capture reach it: the host view of the node tree.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class KeyHandler extends FrameLayout {
    public boolean hoverExitPending;
    public MotionEvent lastHoverEvent;
    public Layout2 root = new Layout2();

    public KeyHandler(Context context) {
        super(context);
    }

    public Layout2 getRoot() {
        return root;
    }

    /** Delivers a hover exit that no enter followed; the event is then recycled. */
    public void handleHoverExit(MotionEvent event) {
        lastHoverEvent = null;
        dispatchGenericMotionEvent(event);
        event.recycle();
    }

    /** Drops the hover state of the tree under root. */
    public static void clearHover(Layout2 root) {
        root.drawInvalid = true;
    }

    public final SnapshotObserverHolder snapshotObserver = new SnapshotObserverHolder();

    public SnapshotObserverHolder getSnapshotObserver() {
        return snapshotObserver;
    }

    public final Tracker contentCapture = new Tracker();

    public Tracker getContentCaptureManager$ui() {
        return contentCapture;
    }
}
