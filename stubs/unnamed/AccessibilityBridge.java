// Stand-in for the renamed Compose AndroidComposeViewAccessibilityDelegateCompat as its callbacks reach it.
package unnamed;

public class AccessibilityBridge {
    public final KeyHandler view;
    public final ViewCallback scrollObserverCallback;

    public AccessibilityBridge(KeyHandler view) {
        this.view = view;
        this.scrollObserverCallback = new ViewCallback(this, 1);
    }

    /** Tells accessibility services that the node scrolled (its scroll values are read again). */
    public void sendScrollEvent(PointerState scope) {
        scope.scrollEvents++;
    }
}
