// Stand-in: a text field's value opened for one key command (Compose's TextPreparedSelection role).
package unnamed;

public final class EditSession {
    public String text;
    public long selection;
    public final SelectionAnchor anchor;

    public EditSession(EditorValue value, Object offsetMapping, Object layoutResult, SelectionAnchor anchor) {
        this.text = value.text;
        this.selection = value.selection;
        this.anchor = anchor;
    }

    public int start() {
        return (int) (selection >> 32);
    }

    public int end() {
        return (int) selection;
    }

    public void select(int start, int end) {
        selection = (long) start << 32 | (end & 0xFFFFFFFFL);
    }

    /** Replaces the selected text (or the given range when nothing is selected) and puts the cursor after it. */
    public void replace(int from, int to, String with) {
        int a = Math.max(0, Math.min(from, to)), b = Math.min(text.length(), Math.max(from, to));
        text = text.substring(0, a) + with + text.substring(b);
        select(a + with.length(), a + with.length());
    }
}
