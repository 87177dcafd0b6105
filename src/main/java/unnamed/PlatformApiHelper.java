/*
 * Static wrappers around single Android platform calls: reading the picture-in-picture transition
 * flag, setting MGF1 digests on a key spec builder, and turning off bounds-for-width on a
 * StaticLayout builder.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;

public abstract class PlatformApiHelper {
    public static void isTransitioningToPip(PictureInPictureUiState state) {
        state.isTransitioningToPip();
    }

    public static void setMgf1Digests(KeyGenParameterSpec.Builder builder, String[] digests) {
        builder.setMgf1Digests(digests);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
