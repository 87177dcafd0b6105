package unnamed;

/** A refusal from the firmware server (a ServiceError): its error code (ACCESS_CODE_INVALID, QUOTA_UNAVAILABLE, ...). */
public class ProtectedError extends ServiceError {
    public ProtectedError(String code) {
        super(code, code, null);
    }
}
