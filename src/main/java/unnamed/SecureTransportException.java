package unnamed;

/** The secure transport is not configured or its trust material is inconsistent; nothing is sent. */
public final class SecureTransportException extends RuntimeException {
    public SecureTransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
