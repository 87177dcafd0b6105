// Stand-in for the Compose AnnotatedString: text and its style ranges.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedString implements CharSequence {
    public final List spans;
    public final String text;

    public AnnotatedString(String text) {
        this(new ArrayList(), text);
    }

    public AnnotatedString(List spans, String text) {
        this.spans = spans;
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    /** The text from start to end; ranges are not carried over. */
    @Override
    public AnnotatedString subSequence(int start, int end) {
        return new AnnotatedString(text.substring(start, end));
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedString && ((AnnotatedString) other).text.equals(text) && ((AnnotatedString) other).spans.equals(spans);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + spans.hashCode();
    }
}
