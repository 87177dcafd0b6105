// Stand-in: a renamed window-bounds calculator (androidx.window) interface.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    Rect computeBounds(Activity activity);
}
