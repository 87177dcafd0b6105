// Stand-in for the renamed AndroidX window bounds calculator: the bounds an activity's window takes.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface PlatformCallback {
    Rect computeBounds(Activity activity);
}
