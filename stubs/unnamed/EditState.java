// Stand-in for the renamed Compose EditingBuffer: text, selection and composing region (-1 when none).
package unnamed;

public class EditState {
    public final BufferText text;
    public int selectionStart;
    public int selectionEnd;
    public int composingStart = -1;
    public int composingEnd = -1;

    public EditState(String text, int selectionStart, int selectionEnd) {
        this.text = new BufferText(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /**
     * Unchecked here; Compose's EditingBuffer throws on out-of-range, reversed or empty ranges.
     */
    public void setComposition(int start, int end) {
        composingStart = start;
        composingEnd = end;
    }

    public void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
    }
}
