// Stand-in: Kotlin's Regex under a renamed name; a() is matches() over the whole input.
package unnamed;

public final class c31 implements TextPattern {
    public final kotlin.text.Regex regex;

    public c31(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public boolean a(CharSequence input) {
        return regex.matches(input);
    }

    public boolean matches2(CharSequence input) {
        return a(input);
    }
}
