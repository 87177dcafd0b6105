// Stand-in: a renamed calculator of window bounds with the display density (androidx.window).
package unnamed;

import android.content.ContextWrapper;

public interface DensityBoundsProvider {
    BoundsWithDensity computeBoundsWithDensity(ContextWrapper wrapper, WindowInfo info);
}
