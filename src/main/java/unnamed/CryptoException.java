package unnamed;

/** A JOSE, key or signature failure, with its message and cause. */
public class CryptoException extends RuntimeException {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
