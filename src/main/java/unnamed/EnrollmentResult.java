package unnamed;

/** An enrollment ready to send: the keys, the CSR and the JSON body; kind 1 attested, 0 access code. */
public final class EnrollmentResult {
    public final Object keys;
    public final CsrResult csr;
    public final byte[] requestBody;
    public final int kind;

    public EnrollmentResult(Object keys, CsrResult csr, byte[] requestBody, int kind) {
        this.keys = keys;
        this.csr = csr;
        this.requestBody = requestBody;
        this.kind = kind;
    }
}
