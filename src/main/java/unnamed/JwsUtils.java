/*
 * Creates and checks compact JWS signatures with a detached payload, using PS256 (RSA-PSS).
 * signJws builds a protected header in fixed order, signs base64url(header) + "." +
 * base64url(payload), and returns header..signature with an empty middle segment. verifyJws
 * requires that empty segment, validates the header, rebuilds the same signing input from the
 * caller's payload and checks the signature. Both sides require an RSA key accepted by
 * requireSupportedRsaKey and a signature of exactly signatureLength bytes. Both zero their
 * temporary byte arrays in finally blocks.
 */
package unnamed;

import java.nio.charset.CharacterCodingException;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class JwsUtils {

    /**
     * validateHeader rejects any header key outside this set.
     */
    public static final Set<String> reservedHeaders = SetUtilsKt.setOf(new String[]{"alg", "b64", "kid", "typ"});

    /**
     * Generic rethrow: at the call site T is inferred as an unchecked type, and the cast is
     * erased. Any Throwable, checked or not, therefore propagates unchanged without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        SetUtilsKt.plusElement(reservedHeaders, "jwk");
    }



    /**
     * Returns header..signature. The payload is not embedded, so a verifier must be given
     * payloadJson separately.
     */
    public static String signJws(byte[] payloadJson,
                                  PrivateKey signingKey,
                                  String keyId,
                                  RsaPublicJwk enrollmentPublicKey,
                                  SecureRandom random) {
        try {
            {
                // getClass() serves as a null check: a null keyId or random throws
                // NullPointerException here.
                keyId.getClass();
                random.getClass();
                JoseUtils.requireValidKid(keyId);

                RSAKey rsaKey;

                if (signingKey instanceof RSAKey) {
                    rsaKey = (RSAKey) signingKey;
                } else {
                    rsaKey = null;
                }
                if (rsaKey == null) {
                    ExceptionThrower.throwIllegalArgumentMessage("Signing key must be RSA");
                    return null;
                }
                SharedUtils.requireSupportedRsaKey(rsaKey);
                // An enrollment JWK, when given, must have signature use and the same keyId as the
                // header.
                if (enrollmentPublicKey != null
                        && (enrollmentPublicKey.use != KeyUsage.SIGNATURE
                        || !ComparisonUtils.areEqual(enrollmentPublicKey.keyId, keyId))) {
                    ExceptionThrower.throwIllegalArgumentMessage("Enrollment JWK does not match kid");
                    return null;
                }

                RegexFilter numberPattern = JsonCodec.numberPattern;
                JsonField[] jsonFields = new JsonField[]{
                        new JsonField("alg", new JsonString("PS256")),
                        new JsonField("b64", new JsonBoolean(true)),
                        new JsonField("kid", new JsonString(keyId)),
                        new JsonField("typ", new JsonString("emf+jws"))
                };
                // The LinkedHashMap keeps the insertion order alg, b64, kid, typ, with jwk added
                // last.
                LinkedHashMap members = SharedUtils.linkedMapOf(jsonFields);
                if (enrollmentPublicKey != null) {
                    members.put("jwk", enrollmentPublicKey.toJwk());
                }

                ObjectValueNode objectValueNode = new ObjectValueNode(members);


                byte[] headerJson = JsonCodec.encodeToBytes(objectValueNode);
                try {
                    RegexFilter base64UrlPattern = Base64Url.BASE64URL_PATTERN;
                    String headerCompact = Base64Url.encodeBase64Url(headerJson);
                    String payloadCompact = Base64Url.encodeBase64Url(payloadJson);

                    // The signing input is base64url(header) + "." + base64url(payload), even
                    // though the returned token leaves the payload out.
                    String signingInitml = headerCompact + "." + payloadCompact;

                    byte[] signingInput = Checks.toUtf8Bytes(signingInitml);

                    try {
                        try {
                            Signature signature = JoseUtils.getRsaPssSignature();
                            signature.setParameter(JoseUtils.PSS_PARAMS);

                            signature.initSign(signingKey, random);
                            signature.update(signingInput);
                            byte[] signatureBytes = signature.sign();

                            try {
                                // A wrong-size signature raises IllegalArgumentException. That is
                                // not a GeneralSecurityException, so the catch below does not wrap
                                // it.
                                if (signatureBytes.length != SharedUtils.signatureLength(rsaKey)) {
                                    throw new IllegalArgumentException("Unexpected PS256 signature size");
                                }
                                // The return expression is evaluated before the finally runs, so
                                // the signature is already encoded when its bytes are zeroed.
                                return headerCompact + ".." + Base64Url.encodeBase64Url(signatureBytes);

                            } finally {
                                Arrays.fill(signatureBytes, 0, signatureBytes.length, (byte) 0);

                            }

                        } catch (GeneralSecurityException e) {
                            throw new CryptoException("PS256 signing failed", e);
                        }
                    } finally {
                        // Each finally zeroes its buffer on success and on failure alike.
                        Arrays.fill(signingInput, 0, signingInput.length, (byte) 0);

                    }

                } finally {
                    Arrays.fill(headerJson, 0, headerJson.length, (byte) 0);
                }
            }
        } catch (Throwable e) {
            // Every failure, including CryptoException and the argument checks, leaves through
            // this generic rethrow.
            throw rethrowUnchecked(e);
        }
    }


    /**
     * Checks alg, b64, kid and typ in that order and reports only the first mismatch. kid must
     * equal a single fixed literal.
     */
    public static JwsHeaderResult validateHeader(ObjectValueNode header) {
        MiscUtils.requireOnlyKeys(header, reservedHeaders);
        if (!MiscUtils.getString(header, "alg").equals("PS256")) {
            {
                ExceptionThrower.throwIllegalArgumentMessage("Unexpected JWS algorithm");
                return null;
            }
        } else if (!MiscUtils.getBoolean(header, "b64")) {
            {
                ExceptionThrower.throwIllegalArgumentMessage("JWS b64 must be true");
                return null;
            }

        } else if (!MiscUtils.getString(header, "kid").equals("response-2026-07")) {
            {
                ExceptionThrower.throwIllegalArgumentMessage("Unexpected JWS kid");
                return null;
            }

        } else if (!MiscUtils.getString(header, "typ").equals("emf+jws")) {
            {
                ExceptionThrower.throwIllegalArgumentMessage("Unexpected JWS type");
                return null;
            }

        } else {
            return new JwsHeaderResult(null);
        }
    }


    public static void verifyJws(String compactJws, byte[] payloadJson, PublicKey verificationKey) throws CharacterCodingException, CryptoException {
        compactJws.getClass();
        // The same fixed kid literal that validateHeader requires.
        JoseUtils.requireValidKid("response-2026-07");
        List<String> jws = JoseUtils.splitCompact(compactJws, 3);
        // A non-empty middle segment means the payload is attached, which is rejected.
        if (((CharSequence) jws.get(1)).length() > 0) {
            throw new CryptoException("JWS payload must be detached", null);
        } else {
            byte[] headerJson = JoseUtils.decodeBase64Param(jws.get(0), "JWS protected header", false);
            try {
                validateHeader(JsonCodec.parseJson(8192, headerJson));
            } catch (IllegalArgumentException e) {
                throw new CryptoException("Rejected JWS protected header", e);
            } finally {
                Arrays.fill(headerJson, 0, headerJson.length, (byte) 0);

            }

            RSAPublicKey rsaKey;
            if (verificationKey instanceof RSAPublicKey) {
                rsaKey = (RSAPublicKey) verificationKey;
            } else {
                rsaKey = null;
            }
            if (rsaKey == null) {
                throw new CryptoException("Expected RSA verification key", null);
            } else {
                try {
                    SharedUtils.requireSupportedRsaKey(rsaKey);
                } catch (IllegalArgumentException e) {
                    throw new CryptoException("Rejected RSA verification key", e);
                }

                byte[] signatureBytes = JoseUtils.decodeBase64Param(jws.get(2), "JWS signature", false);
                try {
                    // The size is checked against the key before any cryptographic work.
                    if (signatureBytes.length != SharedUtils.signatureLength(rsaKey) ) {
                        throw new CryptoException("Unexpected JWS signature size", null);
                    }

                    byte[] signingInput;
                    RegexFilter base64UrlPattern = Base64Url.BASE64URL_PATTERN;
                    String payloadCompact = Base64Url.encodeBase64Url(payloadJson);
                    // The header segment is reused exactly as received, so the signed bytes match
                    // the sender's. Only the payload is re-encoded, from the caller's bytes.
                    String signingInitml = jws.get(0) + "." + payloadCompact;
                    signingInput = Checks.toUtf8Bytes(signingInitml);
                    try {
                        try {
                            Signature signature = JoseUtils.getRsaPssSignature();
                            signature.setParameter(JoseUtils.PSS_PARAMS);
                            signature.initVerify(rsaKey);
                            signature.update(signingInput);
                            // A false verify() result is turned into an exception, so a normal
                            // return means the signature matched.
                            if (!signature.verify(signatureBytes)) {
                                throw new CryptoException("PS256 verification failed", null);
                            }
                        } catch (GeneralSecurityException e) {
                            throw new CryptoException("PS256 verification failed", e);
                        }
                    } finally {
                        Arrays.fill(signingInput, 0, signingInput.length, (byte) 0);

                    }
                } finally {
                    Arrays.fill(signatureBytes, 0, signatureBytes.length, (byte) 0);

                }

            }
        }
    }

    /** The signature algorithms accepted. */
    public static final java.util.Set ALGORITHMS = SetUtilsKt.setOf(new String[]{"PS256"});
}
