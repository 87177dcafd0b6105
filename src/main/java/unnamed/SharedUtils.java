package unnamed;

import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.util.LinkedHashMap;

/** Shared helpers: RSA policy checks and an ordered map from pairs. */
public final class SharedUtils {
    /** Allowed size, and for a public key the exponent 65537. */
    public static void requireSupportedRsaKey(RSAKey key) {
        RsaKeyUtils.checkKeySize(key);
        if (key instanceof RSAPublicKey && !JoseUtils.PUBLIC_EXPONENT.equals(((RSAPublicKey) key).getPublicExponent())) {
            throw new IllegalArgumentException("RSA exponent must be 65537");
        }
    }

    public static int signatureLength(RSAKey key) {
        return RsaKeyUtils.keyByteLength(key);
    }

    public static LinkedHashMap linkedMapOf(JsonField[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (JsonField pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
