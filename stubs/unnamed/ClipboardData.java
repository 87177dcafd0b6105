// Stand-in for the renamed Compose ClipEntry: a platform ClipData.
package unnamed;

import android.content.ClipData;

public final class ClipboardData {
    public final ClipData clipData;

    public ClipboardData(ClipData clipData) {
        this.clipData = clipData;
    }
}
