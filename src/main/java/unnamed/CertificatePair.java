package unnamed;

/** A pair of certificates (issued, issuer) or of an alias and its expiry. */
public final class CertificatePair extends JsonField {
    public CertificatePair(Object first, Object second) {
        super(first, second);
    }
}
