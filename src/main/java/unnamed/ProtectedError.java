package unnamed;

/** A refusal from the firmware server: its error code (ACCESS_CODE_INVALID, QUOTA_UNAVAILABLE, ...). */
public class ProtectedError extends RuntimeException {
    public final String code;

    public ProtectedError(String code) {
        super(code);
        this.code = code;
    }
}
