/*
 * Callback bound to an AccessibilityBridge. Kind 0 forwards an AccessibilityEvent to the parent of
 * the bridge's view and returns whether it was sent. Other kinds re-observe snapshot reads for a
 * PointerState.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewCallback extends AbstractFunction implements Callback3 {
    public final AccessibilityBridge host;
    public final int kind;

    public ViewCallback(AccessibilityBridge bridge, int i) {
        super(1);
        this.kind = i;
        this.host = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AccessibilityBridge bridge = this.host;
        switch (i) {
            case 0:
                AccessibilityEvent event = (AccessibilityEvent) obj;
                View view = bridge.view;
                return view.getParent().requestSendAccessibilityEvent(view, event);
            default:
                PointerState pointerState = (PointerState) obj;
                // Only a pointer state still listed in allScopes is observed again. Reads made by
                // the DispatchLambda2 block are tracked under that state, and
                // scrollObserverCallback runs when they change.
                if (pointerState.allScopes.contains(pointerState)) {
                    SnapshotObserverHolder snapshotObserver = bridge.view.getSnapshotObserver();
                    ViewCallback scrollCallback = bridge.scrollObserverCallback;
                    DispatchLambda2 action = new DispatchLambda2(1, pointerState, bridge);
                    snapshotObserver.observer.observeReads(pointerState, scrollCallback, action);
                }
                return Unit.INSTANCE;
        }
    }
}
