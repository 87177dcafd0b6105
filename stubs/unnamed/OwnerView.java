// Stand-in for the renamed Compose Owner as reused layout nodes reach it: nodes by id, the rect tracker, autofill, end of
// changes. Hosts override what they keep; by default an owner tracks none of them.
package unnamed;

public interface OwnerView {
    /** No owner here runs autofill. */
    AutofillBridge autofillBridge = null;

    default RectTracker getRectManager() {
        return null;
    }

    default IdMap getLayoutNodes_2() {
        return new IdMap(new java.util.HashMap<>());
    }

    default void endChanges() {
    }
}
