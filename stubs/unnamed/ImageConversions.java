// Stand-in: Compose graphics' ImageBitmapConfig to Bitmap.Config mapping (renamed).
package unnamed;

import android.graphics.Bitmap;

public final class ImageConversions {
    /** 0 Argb8888, 1 Alpha8, 2 Rgb565, 3 F16, 4 Gpu. */
    public static Bitmap.Config toBitmapConfig(int config) {
        switch (config) {
            case 1: return Bitmap.Config.ALPHA_8;
            case 2: return Bitmap.Config.RGB_565;
            case 3: return Bitmap.Config.RGBA_F16;
            case 4: return Bitmap.Config.HARDWARE;
            default: return Bitmap.Config.ARGB_8888;
        }
    }
}
