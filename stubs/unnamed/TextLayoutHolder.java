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
}
