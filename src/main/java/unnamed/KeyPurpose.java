package unnamed;

import android.security.keystore.KeyProperties;

/** What an installation key is for, with the keystore purpose it must carry. */
public enum KeyPurpose {
    MTLS_JWS(KeyProperties.PURPOSE_SIGN),
    RESPONSE_DECRYPTION(KeyProperties.PURPOSE_DECRYPT);

    public final int nativePurpose;

    KeyPurpose(int nativePurpose) {
        this.nativePurpose = nativePurpose;
    }
}
