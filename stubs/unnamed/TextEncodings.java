// Stand-in: Kotlin's Charsets.UTF_8 under another renamed name.
package unnamed;

import java.nio.charset.Charset;

public final class TextEncodings {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
