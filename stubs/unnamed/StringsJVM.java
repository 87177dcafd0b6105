// Stand-in: Kotlin stdlib's renamed split(vararg delimiters, ignoreCase, limit) with its default mask.
package unnamed;

import java.util.List;

public final class StringsJVM {
    public static List split$default(CharSequence text, char[] delimiters, int limit, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
