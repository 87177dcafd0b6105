// Stand-in for kotlin.text equals(ignoreCase = true) as a header-name match.
package unnamed;

public final class TextMatching {
    public static boolean matchesName(String name, String expected) {
        return kotlin.text.StringsKt.equals(name, expected, true);
    }
}
