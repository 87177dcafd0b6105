/*
 * RSA public key in JSON Web Key form, holding base64url modulus and exponent strings, a key id
 * and a KeyUsage. The constructor validates its inputs and wipes the decoded modulus bytes. toJson
 * and toJwk emit the six JWK members, and toPublicKey decodes both numbers into a java.security
 * RSAPublicKey. equals, hashCode and toString all work over the same four fields.
 */
package unnamed;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

public class RsaPublicJwk {
    public static final int stability;
    public final String exponent;
    public final String keyId;
    public final String modulus;
    public final KeyUsage use;

    static {
        stability = 0;
        SetUtilsKt.setOf(new String[] { "kty", "n", "e", "kid", "use", "alg" });
    }

    /**
     * The checks run after the fields are set, but a failure throws before the instance is
     * returned. A null keyId throws at getClass, then the kid check runs. The exponent is then
     * compared as an exact string, so any other spelling is rejected.
     */
    public RsaPublicJwk(final String modulus, final String exponent, final String keyId, final KeyUsage use) {
        keyId.getClass();
        this.modulus = modulus;
        this.exponent = exponent;
        this.keyId = keyId;
        this.use = use;
        JoseUtils.requireValidKid(keyId);
        if (!exponent.equals("AQAB")) {
            ExceptionThrower.throwIllegalArgumentMessage("RSA exponent must be 65537");
            throw null;
        }
        DefaultInstance codec = Base64Url.DEFAULT;
        // The decoded bytes are zeroed in the finally block whether the size check passes or
        // throws. Because the || short-circuits, bytes[0] is read only once the length is
        // approved.
        final byte[] bytes = Base64Url.decodeBase64Url(modulus, false);
        try {
            // The modulus must have an approved length and its top bit set
            if (!JoseUtils.KEY_SIZES_BYTES.contains(bytes.length) || (bytes[0] & 128) == 0) {
                throw new IllegalArgumentException("RSA modulus must be an approved device-identity size");
            }
        }
        finally {
            Arrays.fill(bytes, 0, bytes.length, (byte)0);
        }
    }

    /**
     * Members are written in a fixed order: kty, n, e, kid, use, alg. kty is always RSA, and both
     * use and alg come from the same KeyUsage.
     */
    public final ObjectValueNode toJson() {
        DefaultInstance json = JsonBuilders.DEFAULT;
        final JsonField[] fields = new JsonField[6];
        final JsonString kty = new JsonString("RSA");
        fields[0] = new JsonField("kty", kty);
        final JsonString n = new JsonString(this.modulus);
        fields[1] = new JsonField("n", n);
        final JsonString e = new JsonString(this.exponent);
        fields[2] = new JsonField("e", e);
        final JsonString obj2 = JsonBuilders.stringOrNull(this.keyId);
        fields[3] = new JsonField("kid", obj2);
        final KeyUsage use = this.use;
        final JsonString jsonString = new JsonString(use.jsonValue);
        fields[4] = new JsonField("use", jsonString);
        final JsonString alg = new JsonString(use.jwsAlgorithm);
        fields[5] = new JsonField("alg", alg);
        return JsonBuilders.objectOf(fields);
    }

    public final ObjectValueNode toJwk() {
        return toJson();
    }

    /**
     * Both strings are decoded and read as unsigned numbers with signum 1, so a set top bit is not
     * taken as a negative sign. The byte arrays are zeroed in finally. Any Throwable, including
     * checked exceptions from KeyFactory, is rethrown unchanged through sneakyThrow.
     */
    public final RSAPublicKey toPublicKey() {
        try {
            DefaultInstance codec = Base64Url.DEFAULT;
            final byte[] bytes = Base64Url.decodeBase64Url(this.modulus, false);
            final byte[] bytes2 = Base64Url.decodeBase64Url(this.exponent, false);
            try {
                PublicKey key = KeyFactory.getInstance("RSA")
                        .generatePublic(new RSAPublicKeySpec(new BigInteger(1, bytes), new BigInteger(1, bytes2)));
                key.getClass();
                return (RSAPublicKey) key;
            }
            finally {
                Arrays.fill(bytes, 0, bytes.length, (byte)0);
                Arrays.fill(bytes2, 0, bytes2.length, (byte)0);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * keyId is compared through ComparisonUtils.areEqual, and use is compared by identity.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RsaPublicJwk)) {
            return false;
        }
        RsaPublicJwk other = (RsaPublicJwk) o;
        if (!this.modulus.equals(other.modulus)) {
            return false;
        }
        if (!this.exponent.equals(other.exponent)) {
            return false;
        }
        if (!ComparisonUtils.areEqual(this.keyId, other.keyId)) {
            return false;
        }
        if (this.use != other.use) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.use.hashCode() + GattCloser.mixString(GattCloser.mixString(this.modulus.hashCode() * 31, 31, this.exponent), 31, this.keyId);
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder("RsaPublicJwk(n=");
        stringBuilder.append(this.modulus);
        stringBuilder.append(", e=");
        stringBuilder.append(this.exponent);
        stringBuilder.append(", kid=");
        stringBuilder.append(this.keyId);
        stringBuilder.append(", use=");
        stringBuilder.append(this.use);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
