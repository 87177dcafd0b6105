/*
 * Generates a fresh 2048-bit RSA pair, has CsrGenerator build a PKCS#10 request, and walks its DER
 * with tlv so JDK classes can check each part. The subject must parse as the given CN. The public
 * key info must decode to the same key. The signature must verify as RSASSA-PSS under
 * CsrGenerator.pssSpec over the request-info bytes. A private key from another pair must be
 * rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import javax.security.auth.x500.X500Principal;
import org.junit.Test;

public class CsrGeneratorTest {
    /** {tag offset, content start, end} of the DER element at offset. */
    static int[] tlv(byte[] der, int offset) {
        int length = der[offset + 1] & 0xFF;
        int start = offset + 2;
        if (length >= 0x80) {
            int count = length & 0x7F;
            length = 0;
            while (count-- > 0) {
                length = length << 8 | der[start++] & 0xFF;
            }
        }
        return new int[]{offset, start, start + length};
    }

    @Test
    public void jdkReadsSubjectKeyAndPssSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        CsrResult csr = CsrGenerator.createCsr(pair.getPrivate(), (RSAPublicKey) pair.getPublic(), "emf-renew-0a1b");
        byte[] der = csr.encoded;
        assertTrue(csr.toPem().startsWith("-----BEGIN CERTIFICATE REQUEST-----\n"));
        // The request is SEQUENCE{info, algorithm, signature}, and info opens with version,
        // subject and key in that order. Each element therefore starts where the previous one
        // ends, and the first child starts at its parent's content start.
        int[] outer = tlv(der, 0), info = tlv(der, outer[1]), version = tlv(der, info[1]);
        int[] subject = tlv(der, version[2]), spki = tlv(der, subject[2]), algorithm = tlv(der, info[2]), signature = tlv(der, algorithm[2]);
        assertEquals(der.length, outer[2]);
        assertEquals("CN=emf-renew-0a1b", new X500Principal(Arrays.copyOfRange(der, subject[0], subject[2])).getName());
        assertEquals(pair.getPublic(), KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Arrays.copyOfRange(der, spki[0], spki[2]))));
        Signature verifier = Signature.getInstance("RSASSA-PSS");
        verifier.setParameter(CsrGenerator.pssSpec);
        verifier.initVerify(pair.getPublic());
        verifier.update(der, info[0], info[2] - info[0]);
        // The signature is a BIT STRING whose first content byte counts unused bits, so the
        // signature bytes start one byte past the content start.
        assertTrue(verifier.verify(Arrays.copyOfRange(der, signature[1] + 1, signature[2])));
        KeyPair other = generator.generateKeyPair();
        assertThrows(IllegalArgumentException.class,
                () -> CsrGenerator.createCsr(other.getPrivate(), (RSAPublicKey) pair.getPublic(), "x"));
    }
}
