// Stand-in for the renamed Compose platform clipboard: the Android ClipboardManager behind it.
package unnamed;

import android.content.ClipboardManager;

public interface ClipboardSource {
    ClipboardManager getClipboardManager();
}
