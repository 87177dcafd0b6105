// Stand-in for the renamed Compose clipboard a text field copies to: the context copies run in and the platform clipboard.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CopyTarget {
    public final CoroutineContext context;
    public final ClipboardProvider clipboard;

    public CopyTarget(CoroutineContext context, ClipboardProvider clipboard) {
        this.context = context;
        this.clipboard = clipboard;
    }
}
