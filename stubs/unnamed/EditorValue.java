// Stand-in for a text field's value (Compose's TextFieldValue role): text and packed selection (start << 32 | end).
package unnamed;

public final class EditorValue {
    public final String text;
    public final long selection;

    public EditorValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    // copy$default: mask bit 1 keeps text, bit 2 keeps selection.
    public static EditorValue copy(EditorValue value, String text, long selection, int mask) {
        return new EditorValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
