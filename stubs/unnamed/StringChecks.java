// Stand-in: Kotlin's CharSequence.isBlank.
package unnamed;

public final class StringChecks {
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
