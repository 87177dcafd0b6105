/*
 * Reads the current window bounds from the WindowManager's WindowMetrics, either for an Activity
 * or, for a context wrapper, together with the display density.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

public final class WindowBoundsProvider2 implements WindowBoundsProvider, DensityBoundsProvider {
    public static final WindowBoundsProvider2 INSTANCE = new WindowBoundsProvider2();
    /**
     * This is a second instance of the same stateless class, so it behaves the same as INSTANCE.
     */
    public static final WindowBoundsProvider2 LEGACY_INSTANCE = new WindowBoundsProvider2();

    @Override
    public Rect computeBounds(Activity activity) {
        // WindowManager.getCurrentWindowMetrics is available only from API level 30.
        WindowManager windowManager = activity.getSystemService(WindowManager.class);
        WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
        Rect bounds = windowMetrics.getBounds();
        bounds.getClass();
        return bounds;
    }

    @Override
    public BoundsWithDensity computeBoundsWithDensity(ContextWrapper wrapper, WindowInfo info) {
        WindowManager systemService = wrapper.getSystemService(WindowManager.class);

        // The density is the display scale factor, equal to dpi / 160. For example, a 320 dpi
        // screen gives 2.0.
        float density = wrapper.getResources().getDisplayMetrics().density;
        return new BoundsWithDensity(Objects.requireNonNull(systemService.getCurrentWindowMetrics().getBounds()), density);
    }
}
