// Stand-in for kotlin.text equals(ignoreCase) / toLongOrNull under renamed names.
package unnamed;

import kotlin.text.StringsKt;

public final class StringParsing {
    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
