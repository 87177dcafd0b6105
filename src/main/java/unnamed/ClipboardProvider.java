/*
 * Supplies the system ClipboardManager for the Context given at construction: the first call
 * fetches the "clipboard" system service and caches it in the public clipboardManager field. Later
 * calls, including clipboardManager(), return that cached instance without asking the Context
 * again.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardProvider implements ClipboardSource {
    public ClipboardManager clipboardManager;
    public final Context context;

    public ClipboardProvider(Context context) {
        this.context = context;
    }

    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager == null) {
            Object systemService = context.getSystemService("clipboard");
            clipboardManager = (ClipboardManager) systemService;
            this.clipboardManager = clipboardManager;
        }
        return clipboardManager;
    }

    public ClipboardManager clipboardManager() {
        return getClipboardManager();
    }
}
