// Stand-in: Kotlin stdlib's renamed String.toLongOrNull.
package unnamed;

public final class StringUtils {
    public static Long J(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
