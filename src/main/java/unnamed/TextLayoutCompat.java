/*
 * Static wrappers around Android platform APIs: a fixed PackageInfoFlags value, a BoringLayout
 * metrics check and constructor with fixed spacing and fallback line spacing turned on, and a new
 * EditorBoundsInfo builder.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class TextLayoutCompat {
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(134217728L);
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Fallback line spacing is on, and a null metrics argument makes the platform allocate a
        // new Metrics object when the text is boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Spacing multiplier 1.0 and extra 0.0 leave line height unscaled, and the final true
        // turns on fallback line spacing, matching isBoring above.
        return new BoringLayout(charSequence, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
