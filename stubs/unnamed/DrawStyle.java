// Stand-in for the renamed Compose DrawStyle: fill, or a stroke (ArcStyle); sets an android Paint's style.
package unnamed;

import android.graphics.Paint;

public abstract class DrawStyle {
    public abstract void applyTo(Paint paint);
}
