package unnamed;

/** A firmware container section that fails its check (FrameException under the payload verifier's name). */
public final class PayloadException extends FrameException {
    public PayloadException(FrameSection section) {
        super(section);
    }
}
