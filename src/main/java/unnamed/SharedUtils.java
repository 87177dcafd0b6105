package unnamed;

import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.util.LinkedHashMap;

/** Shared helpers (merged): RSA policy checks, an ordered map from pairs, Compose text units. */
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

    /** A Compose TextUnit of value sp. */
    public static long sp(int value) {
        return TextFields.sp(value);
    }

    /** A Compose TextUnit: the unit type in the high 32 bits (0x100000000L for sp), the float bits in the low 32. */
    public static long packUnit(float value, long unitType) {
        return unitType | (Float.floatToIntBits(value) & 0xffffffffL);
    }

    /** Compose's materializeModifier (see ComposeHelpers.materialize). */
    public static ShadowStyle materializeModifier(Composer composer, wn0 modifier) {
        return ComposeHelpers.materialize(composer, modifier);
    }

    /** Equality of two packed values (a value class's equals-impl). */
    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseHelper.closeFinally(closeable, cause);
    }
}
