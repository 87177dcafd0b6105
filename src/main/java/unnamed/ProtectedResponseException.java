package unnamed;

/** A response that fails the protected-response rules (headers, signature, nonce, encryption). */
public final class ProtectedResponseException extends RuntimeException {
    public ProtectedResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
