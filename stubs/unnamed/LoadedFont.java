// Stand-in for the renamed Compose TypefaceResult: a loaded typeface, cacheable once loaded.
package unnamed;

import android.graphics.Typeface;

public final class LoadedFont {
    public final Typeface typeface;
    public final boolean cacheable;

    public LoadedFont(Typeface typeface) {
        this.typeface = typeface;
        this.cacheable = true;
    }
}
