package unnamed;

import java.time.Instant;

/** What enrollment or renewal installed: the installation id, certificate serial and validity, attestation level, and the server's time of it. */
public final class EnrollmentReceipt {
    public final String installationId;
    public final String certificateSerial;
    public final Instant notBefore;
    public final Instant expiresAt;
    public final String attestationLevel;
    public final Instant trustedServerTime;

    public EnrollmentReceipt(String installationId, String certificateSerial, Instant notBefore, Instant expiresAt, String attestationLevel, Instant trustedServerTime) {
        this.installationId = installationId;
        this.certificateSerial = certificateSerial;
        this.notBefore = notBefore;
        this.expiresAt = expiresAt;
        this.attestationLevel = attestationLevel;
        this.trustedServerTime = trustedServerTime;
    }
}
