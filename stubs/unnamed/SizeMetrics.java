// Stand-in for a renamed Compose UI interface: the display scale of a context.
package unnamed;

import android.content.Context;

public interface SizeMetrics {
    float getScale(Context context);
}
