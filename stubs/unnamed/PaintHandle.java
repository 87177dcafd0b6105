// Stand-in for the renamed Compose Paint: an anti-aliased android.graphics.Paint.
package unnamed;

import android.graphics.Paint;

public class PaintHandle {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
