// Stand-in for kotlin.text split / trim / substringBefore under renamed names.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringSplitting {
    /** split(text, delimiters, ignoreCase = false, limit); mask is the Kotlin default-argument mask. */
    public static List<String> split(CharSequence text, char[] delimiters, int limit, int mask) {
        return StringsJVM.split$default(text, delimiters, limit, mask);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** A header value without its parameters (what comes before ';'). */
    public static String beforeParameters(String value) {
        return StringsKt.substringBefore(value, ';', value);
    }
}
