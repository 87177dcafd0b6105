// Stand-in for the renamed Compose ImageBitmap: an android Bitmap.
package unnamed;

import android.graphics.Bitmap;

public final class ImageHolder {
    public final Bitmap bitmap;

    public ImageHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
