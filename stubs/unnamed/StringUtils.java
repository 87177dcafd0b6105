// Stand-in: Kotlin stdlib's renamed String.toLongOrNull.
package unnamed;

public final class StringUtils {
    public static Long J(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    public static boolean equal(String a, String b) {
        return java.util.Objects.equals(a, b);
    }

    public static Long toLongOrNull(String text) {
        return J(text);
    }
}
