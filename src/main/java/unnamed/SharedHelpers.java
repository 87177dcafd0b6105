package unnamed;

import java.security.interfaces.RSAPublicKey;
import java.util.LinkedHashMap;

/** RSA policy check and ordered map, under the names enrollment uses. */
public final class SharedHelpers {
    public static void requireSupportedRsaPublicKey(RSAPublicKey key) {
        SharedUtils.requireSupportedRsaKey(key);
    }

    public static LinkedHashMap linkedMapOf(JsonField... fields) {
        return SharedUtils.linkedMapOf(fields);
    }

    public static LinkedHashMap mapOf(JsonField... fields) {
        return SharedUtils.linkedMapOf(fields);
    }
}
