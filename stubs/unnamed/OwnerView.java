// Stand-in for the renamed Compose Owner as layout nodes reach it: nodes by id, the rect tracker, autofill, and end of changes.
package unnamed;

import java.util.HashMap;

public class OwnerView {
    public final HashMap<Integer, Object> layoutNodes = new HashMap<>();
    public final RectTracker rectManager = new RectTracker();
    public AutofillBridge autofillBridge;
    public int changeBatches;

    public RectTracker getRectManager() {
        return rectManager;
    }

    public IdMap getLayoutNodes_2() {
        return new IdMap(layoutNodes);
    }

    public void endChanges() {
        changeBatches++;
    }
}
