package unnamed;

/** The installation identity (keys, certificates, wrapped response key) is missing, invalid or unusable. */
public class IdentityException extends RuntimeException {
    public IdentityException(String message, Throwable cause) {
        super(message, cause);
    }
}
