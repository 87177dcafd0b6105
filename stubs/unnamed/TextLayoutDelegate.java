// Stand-in for the renamed Compose TextDelegate: the text a field lays out.
package unnamed;

public final class TextLayoutDelegate {
    public final AnnotatedText text;

    public TextLayoutDelegate(AnnotatedText text) {
        this.text = text;
    }
}
