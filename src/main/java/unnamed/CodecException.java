package unnamed;

/** A wire frame that does not decrypt under the session key, or that replays an old counter. */
public final class CodecException extends RuntimeException {
    public CodecException(String message) {
        super(message);
    }
}
