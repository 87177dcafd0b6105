package unnamed;

/** A plaintext GEN2 frame (or a section of a frame) that does not parse; the link's MalformedFrameException. */
public class FrameException extends MalformedFrameException {
    public FrameException(String message) {
        super(message);
    }

    public FrameException(FrameSection section) {
        super("Frame " + section + " is malformed");
    }
}
