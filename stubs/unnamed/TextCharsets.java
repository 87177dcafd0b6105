// Stand-in: Kotlin's Charsets under a renamed name.
// Stand-in for kotlin.text.Charsets under its renamed name (DEFAULT = UTF-8).
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
