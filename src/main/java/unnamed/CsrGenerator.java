/*
 * Builds a DER-encoded PKCS#10 certificate request for an RSA key pair, signed with RSASSA-PSS
 * over SHA-256. createCsr first checks the modulus size, exponent, key pairing and common name,
 * then encodes the to-be-signed body, signs it with pssSpec and wraps body, algorithm identifier
 * and signature into the outer SEQUENCE. The result carries the full request plus the body, raw
 * signature and subject public key bytes.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.Arrays;

public final class CsrGenerator {
    /**
     * Shared PSS settings that must match the RSA_PSS_PARAMS encoded below (SHA-256, MGF1-SHA-256,
     * 32-byte salt, trailer 1), or verifiers would check with different parameters.
     */
    public static final PSSParameterSpec pssSpec = new PSSParameterSpec(
            "SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1);

    public static CsrResult createCsr(PrivateKey privateKey, RSAPublicKey publicKey, String commonName) throws IOException, CloneNotSupportedException, CryptoException {
        SecureRandom random = new SecureRandom();
        if (!JoseUtils.ALLOWED_RSA_KEY_SIZES.contains(publicKey.getModulus().bitLength())) {
            ExceptionThrower.fail("RSA device identity must be exactly 2048 or 3072 bits");
            return null;
        } else if (!ComparisonUtils.areEqual(publicKey.getPublicExponent(), JoseUtils.PUBLIC_EXPONENT)) {
            ExceptionThrower.fail("RSA exponent must be 65537");
            return null;
        } else if (!ComparisonUtils.areEqual((privateKey instanceof RSAKey rsaKey ? rsaKey.getModulus() : null), publicKey.getModulus())) {
            ExceptionThrower.fail("CSR private and public keys differ");
            return null;
        } else if (!HeaderParser.isBlank(commonName) && commonName.length() <= 64) {
            for (int i = 0; i < commonName.length(); i++) {
                char c = commonName.charAt(i);
                if (c < ' ') {
                    ExceptionThrower.fail("Invalid CSR common name");
                    return null;
                }
            }
            // This copy is what the result holds and what is wiped if signing fails.
            byte[] subjectPublicKeyInfo = publicKey.getEncoded().clone();
            // Subject name: SEQUENCE { SET { SEQUENCE { commonName OID, UTF8String } } }
            byte[] subject = ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeTagged(49, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeOid("2.5.4.3"), ComposeUtilsKt.encodeTagged(12, commonName.getBytes(StandardCharsets.UTF_8))}))}))}));
            // Version INTEGER 0, subject, public key info and an empty context [0] attribute set
            // form the signed body.
            byte[] tbsCertificateRequest = ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeInteger(0), subject, subjectPublicKeyInfo, ComposeUtilsKt.encodeContextTagged(0, new byte[0])}));
            byte[] signature;
            try {
                Signature signer = JoseUtils.getRsaPssSignature();
                signer.setParameter(pssSpec);
                signer.initSign(privateKey, random);
                signer.update(tbsCertificateRequest);
                signature = signer.sign();
            } catch (GeneralSecurityException e) {
                // On failure both intermediate buffers are zeroed before the wrapped exception is
                // thrown.
                Arrays.fill(tbsCertificateRequest, 0, tbsCertificateRequest.length, (byte) 0);
                ArrayOps.wipe(subjectPublicKeyInfo);
                throw new CryptoException("CSR signing failed", e);
            }
            int signatureLength = MiscUtils.keyByteLength(publicKey);
            // An RSA signature has the modulus's byte length, e.g. 256 bytes for a 2048-bit key;
            // any other size is rejected.
            if (signature.length != signatureLength) {
                ExceptionThrower.fail("Unexpected CSR signature size");
                return null;
            }
            // RSASSA-PSS parameters: SHA-256 digest, MGF1 with SHA-256, salt length 32, trailer field 1
            byte[] RSA_PSS_PARAMS = ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeContextTagged(0, ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeOid("2.16.840.1.101.3.4.2.1"), {5, 0}}))), ComposeUtilsKt.encodeContextTagged(1, ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeOid("1.2.840.113549.1.1.8"), ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeOid("2.16.840.1.101.3.4.2.1"), {5, 0}}))}))), ComposeUtilsKt.encodeContextTagged(2, ComposeUtilsKt.encodeInteger(32)), ComposeUtilsKt.encodeContextTagged(3, ComposeUtilsKt.encodeInteger(1))}));
            // The signature goes into a BIT STRING with zero unused bits
            byte[] certificateRequest = ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{tbsCertificateRequest, ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.join(new byte[][]{ComposeUtilsKt.encodeOid("1.2.840.113549.1.1.10"), RSA_PSS_PARAMS})), ComposeUtilsKt.encodeTagged(3, ArrayOps.concat(new byte[]{0}, signature))}));
            return new CsrResult(certificateRequest, tbsCertificateRequest, signature, subjectPublicKeyInfo);
        } else {
            ExceptionThrower.fail("Invalid CSR common name");
            return null;
        }
    }
}
