// Stand-in: the canvas a drawer holds before it is given the one to draw on.
package unnamed;

import android.graphics.Canvas;

public final class CanvasSource {
    public static final Canvas PLACEHOLDER = new Canvas();
}
