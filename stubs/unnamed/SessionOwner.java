// Stand-in: a renamed Compose clickable node's interaction state (open entries, the pending press, its scope).
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class SessionOwner {
    public final EntrySet entries = new EntrySet();
    public Object session;
    public PendingEntry pendingEntry;
    public CoroutineScope scope;
    public boolean enabled;

    public CoroutineScope getScope() {
        return scope;
    }

    public void onEnabled() {
        enabled = true;
    }
}
