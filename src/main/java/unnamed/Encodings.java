package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Character sets of the vehicle protocol: the SN travels as ASCII. */
public final class Encodings {
    public static final Charset serialCharset = StandardCharsets.US_ASCII;
}
