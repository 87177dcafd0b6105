package unnamed;

import java.security.interfaces.RSAPublicKey;

/** An installation key's public JWK (kid, use) as the identity code hands it on. */
public final class KeyAlias extends RsaPublicJwk {
    public KeyAlias(String modulus, String exponent, String keyId, KeyUsage use) {
        super(modulus, exponent, keyId, use);
    }

    public RSAPublicKey toRsaPublicKey() {
        return toPublicKey();
    }
}
