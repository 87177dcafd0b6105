// Stand-in: per-thread scratch state of the text layout code (a Rect reused while measuring lines).
package unnamed;

import android.graphics.Rect;

public final class TextLayoutCache {
    public static final ThreadLocal THREAD_STATE = ThreadLocal.withInitial(Rect::new);
}
