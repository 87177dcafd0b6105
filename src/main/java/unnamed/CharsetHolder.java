package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets the firmware checks name. */
public final class CharsetHolder {
    public static final Charset ASCII = StandardCharsets.US_ASCII;

    private CharsetHolder() {
    }
}
