/*
 * Checks the canonical request bytes that get signed, and the inputs the builder refuses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class RequestSigningTest {
    static final String NONCE = "AAECAwQFBgcICQoLDA0ODw";

    @Test
    public void canonicalBytes() {
        String target = RequestSigning.canonicalTarget("/v1/jobs", "b=2&a=%7e%2f&c");
        // Pairs are sorted by key, %7e becomes ~, %2f keeps its encoding in upper case, and a key
        // with no value gains "=".
        assertEquals("/v1/jobs?a=~%2F&b=2&c=", target);
        byte[] signed = RequestSigning.buildRequestBytes("post", target, 1000L, NONCE, "{}".getBytes(StandardCharsets.UTF_8));
        // The method is upper-cased, and the body's digest token ends the six newline-joined
        // fields.
        assertEquals("REQ\nPOST\n/v1/jobs?a=~%2F&b=2&c=\n1000\n" + NONCE + "\nRBNvo1WzZ4oRRq0W9-hknpT7T8If536DEMBg9hyq_4o",
                new String(signed, StandardCharsets.UTF_8));
    }

    @Test
    public void refusals() {
        assertThrows(IllegalArgumentException.class, () -> RequestSigning.canonicalTarget("v1/jobs", null));
        // %61 decodes to a, so the key repeats and is refused.
        assertThrows(IllegalArgumentException.class, () -> RequestSigning.canonicalTarget("/v1/jobs", "a=1&%61=2"));
        assertThrows(IllegalArgumentException.class, () -> RequestSigning.canonicalTarget("/v1/jobs", "a=1+2"));
        assertThrows(IllegalArgumentException.class, () -> RequestSigning.buildRequestBytes("GET", "/a", -1L, NONCE, new byte[0]));
        // A 20-character nonce, shorter than the 22 characters of NONCE.
        assertThrows(IllegalArgumentException.class, () -> RequestSigning.buildRequestBytes("GET", "/a", 1L, "AAECAwQFBgcICQoLDA0O", new byte[0]));
        assertThrows(IllegalArgumentException.class, () -> RequestSigning.buildRequestBytes("G T", "/a", 1L, NONCE, new byte[0]));
    }
}
