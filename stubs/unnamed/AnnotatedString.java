// Stand-in for the Compose AnnotatedString: text and its style ranges (TextAnnotation under its own name).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedString extends TextAnnotation {
    public final List spans;

    public AnnotatedString(String text) {
        this(new ArrayList(), text);
    }

    public AnnotatedString(List spans, String text) {
        super(text, spans);
        this.spans = spans;
    }

    /** The text from start to end; ranges are not carried over. */
    @Override
    public AnnotatedString subSequence(int start, int end) {
        return new AnnotatedString(text.substring(start, end));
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
