/*
 * Provides JOSE helpers for RSA keys: decoding base64url parameters with failures turned into
 * CryptoException, picking an RSA-PSS Signature, splitting compact serializations into a checked
 * number of dot-separated segments, and checking key ids against KID_PATTERN. The static
 * initializer fixes the public exponent 65537, the accepted modulus sizes of 2048 and 3072 bits
 * with their byte lengths, and the SHA-256 based PSS and OAEP parameter specs.
 */
package unnamed;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public abstract class JoseUtils {
    /**
     * A kid must be 1 to 128 characters long, using only ASCII letters, digits, dot, underscore,
     * colon and hyphen.
     */
    public static final RegexFilter KID_PATTERN = new RegexFilter("^[A-Za-z0-9._:-]{1,128}$");
    public static final BigInteger PUBLIC_EXPONENT;
    public static final Set ALLOWED_RSA_KEY_SIZES;
    public static final Set KEY_SIZES_BYTES;
    public static final PSSParameterSpec PSS_PARAMS;
    public static final OAEPParameterSpec OAEP_PARAMS;

    /**
     * A decoding IllegalArgumentException becomes a CryptoException whose message names the
     * parameter. For example, name "n" gives "Invalid n".
     */
    public static final byte[] decodeBase64Param(String value, String name, boolean padded) throws CryptoException {
        try {
            RegexFilter pattern = Base64Url.PATTERN;
            return Base64Url.decode(value, padded);
        } catch (IllegalArgumentException e) {
            throw new CryptoException("Invalid ".concat(name), e);
        }
    }

    public static final Signature getRsaPssSignature() throws NoSuchAlgorithmException {
        Signature signature;

        try {
            // Tries the "SHA256withRSA/PSS" algorithm name first and falls back to "RSASSA-PSS".
            // If the fallback is also missing, its NoSuchAlgorithmException propagates to the
            // caller.
            signature = Signature.getInstance("SHA256withRSA/PSS");
            signature.getClass();
            return signature;
        } catch (NoSuchAlgorithmException e) {
            signature = Signature.getInstance("RSASSA-PSS");
            signature.getClass();
            return signature;
        }
    }

    public static final List splitCompact(String value, int expectedSize) throws CryptoException {
        boolean compact;
        check:
        {
            // Inputs longer than 2097152 characters (2 * 1024 * 1024) are rejected before the
            // character scan.
            if (value.length() > 2097152) {
                compact = false;
                break check;
            }

            for (int index = 0; index < value.length(); ++index) {
                char c = value.charAt(index);
                // A single non-ASCII character, carriage return or line feed rejects the whole
                // string.
                if (c > 127 || c == 13 || c == 10) {
                    compact = false;
                    break check;
                }
            }

            compact = true;
        }

        if (!compact) {
            throw new CryptoException("Invalid JOSE compact serialization", null);
        } else {
            // The limit of expectedSize + 1 keeps any surplus segments as an extra part so that
            // the count check catches them. With expectedSize 3, "a.b.c.d" yields 4 parts and
            // "a.b" yields 2, and both are rejected.
            List parts = StringsJVM.split$default(value, new char[]{'.'}, expectedSize + 1, 2);
            if (parts.size() != expectedSize) {
                throw new CryptoException("Invalid JOSE segment count", null);
            } else {
                return parts;
            }
        }
    }

    public static final void requireValidKid(String kid) {
        if (KID_PATTERN.matches2(kid)) {
            return;
        }

        ExceptionThrower.throwIllegalArgumentMessage("Invalid JOSE kid");
    }

    static {
        PUBLIC_EXPONENT = BigInteger.valueOf((long) 65537);
        Integer[] sizes = new Integer[]{2048, 3072};
        ALLOWED_RSA_KEY_SIZES = SetUtilsKt.setOf(sizes);
        Set keySizes = ALLOWED_RSA_KEY_SIZES;
        ArrayList destination = new ArrayList(CollectionsJVM.collectionSizeOrDefault(keySizes));

        for (Object item : keySizes) {
            int bits = ((Number) item).intValue();
            // Converts bits to bytes, so 2048 becomes 256 and 3072 becomes 384.
            destination.add(Integer.valueOf(bits / 8));
        }

        KEY_SIZES_BYTES = CollectionUtils.toSet(destination);
        MGF1ParameterSpec spec = MGF1ParameterSpec.SHA256;
        // PSS uses SHA-256 with MGF1-SHA256, a 32-byte salt and trailer field 1.
        PSS_PARAMS = new PSSParameterSpec("SHA-256", "MGF1", spec, 32, 1);
        // OAEP uses SHA-256 with MGF1-SHA256 and the default empty label.
        OAEP_PARAMS = new OAEPParameterSpec("SHA-256", "MGF1", spec, PSource.PSpecified.DEFAULT);
    }

    /**
     * This field is declared after the static block, so it is assigned after ALLOWED_RSA_KEY_SIZES
     * and holds the same set.
     */
    public static final Set MODULUS_SIZES = ALLOWED_RSA_KEY_SIZES;
}
