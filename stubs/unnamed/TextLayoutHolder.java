// Stand-in: an android text Layout and the top padding it is drawn below.
package unnamed;

import android.text.Layout;

public final class TextLayoutHolder {
    public final Layout layout;
    public final int padding;

    public TextLayoutHolder(Layout layout, int padding) {
        this.layout = layout;
        this.padding = padding;
    }

    /** End of the line's visible text: a closing line break is left out. */
    public int lineEnd(int line) {
        int end = layout.getLineEnd(line);
        return end > layout.getLineStart(line) && layout.getText().charAt(end - 1) == '\n' ? end - 1 : end;
    }

    /** In the text-field role: the layout result the field was last laid out with, or null. */
    public LayoutResult layoutResult;

    public LayoutResult getLayoutResult() {
        return layoutResult;
    }
}
