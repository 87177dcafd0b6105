package unnamed;

import java.util.Base64;

/** A PKCS#10 request with its parts; the second set of names is how the renewal path reads them. */
public class MtlsSigningMaterial {
    public final byte[] encoded;
    public final byte[] requestInfo;
    public final byte[] signature;
    public final byte[] csrPublicKey;
    public final byte[] pkcs8Der;
    public final byte[] subjectDer;
    public final byte[] x509Der;
    public final byte[] keyHandle;

    public MtlsSigningMaterial(byte[] encoded, byte[] requestInfo, byte[] signature, byte[] csrPublicKey) {
        this.encoded = this.pkcs8Der = encoded;
        this.requestInfo = this.subjectDer = requestInfo;
        this.signature = this.x509Der = signature;
        this.csrPublicKey = this.keyHandle = csrPublicKey;
    }

    /** PEM text: the DER in base64, 64 characters a line, between CERTIFICATE REQUEST markers. */
    public final String toPem() {
        String body = Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(encoded);
        return "-----BEGIN CERTIFICATE REQUEST-----\n" + body + "\n-----END CERTIFICATE REQUEST-----\n";
    }

    public final String csrPem() {
        return toPem();
    }
}
