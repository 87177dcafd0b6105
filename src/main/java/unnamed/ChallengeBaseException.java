package unnamed;

/** A bootstrap-challenge failure, with its message and cause. */
public class ChallengeBaseException extends RuntimeException {
    public ChallengeBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
