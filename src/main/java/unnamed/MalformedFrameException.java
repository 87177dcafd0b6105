package unnamed;

/** A frame whose outer or GEN2 layout is wrong. */
public final class MalformedFrameException extends IllegalArgumentException {
    public MalformedFrameException(String message) {
        super(message);
    }
}
