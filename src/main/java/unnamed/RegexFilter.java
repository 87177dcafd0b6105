/*
 * Wraps a compiled regular expression that must match the whole input, because it uses
 * Matcher.matches rather than find. matches2 only delegates to matches, and toString returns the
 * source pattern text.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexFilter implements Serializable, TextPattern {
    public final Pattern pattern;

    public RegexFilter(String pattern) {
        // Invalid syntax throws PatternSyntaxException here, so a filter never exists with a
        // broken pattern.
        Pattern patternCompile = Pattern.compile(pattern);
        patternCompile.getClass();
        this.pattern = patternCompile;
    }

    public final boolean matches(CharSequence input) {
        // A null input throws NullPointerException before any matching is done.
        input.getClass();
        return this.pattern.matcher(input).matches();
    }

    public final boolean matches2(CharSequence input) {
        return matches(input);
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        pattern.getClass();
        return pattern;
    }
}
