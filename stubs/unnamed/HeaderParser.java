// Stand-in: Kotlin stdlib's renamed CharSequence extensions (contains, indexOf, startsWith, isBlank), one member per method.
package unnamed;

public final class HeaderParser {
    public static boolean L(CharSequence text, char ch, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, ch, ignoreCase);
    }

    /**
     * The mask is ignored, unlike Kotlin's indexOf$default, where its bits swap start and
     * ignoreCase for 0 and false.
     */
    public static int P(CharSequence text, char ch, int start, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, ch, start, ignoreCase);
    }

    public static boolean V(String text) {
        return text.startsWith("/");
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static String removePrefix(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, (CharSequence) prefix);
    }

    public static boolean containsChar(CharSequence text, char ch, boolean ignoreCase) {
        return L(text, ch, ignoreCase);
    }
}
