/*
 * Two protection modes, each tied to a fixed integer code.
 */
package unnamed;

public enum ProtectionMode {
    MTLS_JWS(4),
    RESPONSE_DECRYPTION(2);

    public final int code;

    ProtectionMode(int code) {
        this.code = code;
    }
}
