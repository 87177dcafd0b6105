// Stand-in for the renamed Compose TextFieldValue: text, selection and composition (TextRange packing).
package unnamed;

public final class TextEditState {
    public final AnnotatedString annotatedString;
    public final long selRange;
    public final long composition;

    /**
     * Keeps the selection as given, while Compose's TextFieldValue clamps it to the text length.
     */
    public TextEditState(AnnotatedString annotatedString, long selRange, long composition) {
        this.annotatedString = annotatedString;
        this.selRange = selRange;
        this.composition = composition;
    }

    public String getText() {
        return annotatedString.text;
    }

    public long getSelection() {
        return selRange;
    }

    public AnnotatedString getAnnotatedText() {
        return annotatedString;
    }
}
