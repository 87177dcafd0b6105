// Stand-in: the accessibility action that API 36.1 adds (id 16908383), built from its id.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtendedActions {
    public static AccessibilityNodeInfo.AccessibilityAction createAction() {
        return new AccessibilityNodeInfo.AccessibilityAction(16908383, null);
    }
}
