package unnamed;

/** A server payload that does not read as its manifest says (length, record, digest, checksum or container). */
public class ParseException extends IllegalArgumentException {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
