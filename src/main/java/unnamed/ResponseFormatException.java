package unnamed;

/** A server response whose headers do not have the form the protocol asks for (missing or repeated). */
public class ResponseFormatException extends ParseException {
    public ResponseFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
