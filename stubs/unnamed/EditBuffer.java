// Stand-in: the edit buffer (EditState) made from a text and a packed selection.
package unnamed;

public final class EditBuffer extends EditState {
    public EditBuffer(AnnotatedText text, long selection) {
        super(text.toString(), PackedTextRange.startOf(selection), PackedTextRange.endOf(selection));
    }
}
