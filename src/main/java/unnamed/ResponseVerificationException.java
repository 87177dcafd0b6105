package unnamed;

/** A protected server response whose signature is rejected or whose nonce was seen before. */
public final class ResponseVerificationException extends RuntimeException {
    public ResponseVerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
