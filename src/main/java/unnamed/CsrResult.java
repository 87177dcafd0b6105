package unnamed;

/** What CsrGenerator.createCsr returns: the DER request, its signed body, the signature and the SubjectPublicKeyInfo. */
public final class CsrResult extends MtlsSigningMaterial {
    public CsrResult(byte[] encoded, byte[] requestInfo, byte[] signature, byte[] csrPublicKey) {
        super(encoded, requestInfo, signature, csrPublicKey);
    }
}
