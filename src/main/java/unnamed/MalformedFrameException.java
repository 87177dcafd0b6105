package unnamed;

/** A frame whose outer or GEN2 layout is wrong. */
public class MalformedFrameException extends IllegalArgumentException {
    public MalformedFrameException(String message) {
        super(message);
    }
}
