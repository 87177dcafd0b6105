// Stand-in for the renamed Compose AnnotatedString: text with annotation ranges over it.
package unnamed;

import java.util.List;

/**
 * Equality here is by identity, while Compose's AnnotatedString compares text and annotations.
 */
public class TextAnnotation implements AnnotatedText {
    public final String text;
    public final List annotations;

    public TextAnnotation(String text, List annotations) {
        this.text = text;
        this.annotations = annotations == null || annotations.isEmpty() ? null : annotations;
    }

    public TextAnnotation(String text) {
        this(text, null);
    }

    @Override public int length() { return text.length(); }
    @Override public char charAt(int index) { return text.charAt(index); }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new TextAnnotation(text.substring(start, end), AnnotatedStringFilter.filterRanges(this, start, end, null));
    }

    @Override public String toString() { return text; }
}
