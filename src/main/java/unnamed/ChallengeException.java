/*
 * Exception carrying a message and cause, both handed unchanged to ChallengeBaseException.
 */
package unnamed;

public final class ChallengeException extends ChallengeBaseException {
    public ChallengeException(String message, Throwable cause) {
        super(message, cause);
    }
}
