// Stand-in: the API 35 compat call for KeyGenParameterSpec.Builder.setMgf1Digests.
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecCompat {
    public static KeyGenParameterSpec.Builder setMgf1Digests(KeyGenParameterSpec.Builder builder, String[] digests) {
        return builder.setMgf1Digests(digests);
    }
}
