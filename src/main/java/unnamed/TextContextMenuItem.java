/*
 * Menu entry holding a key in the ValueHolder parent, a label, an int icon and a click callback.
 */
package unnamed;

public final class TextContextMenuItem extends ValueHolder {
    public final String label;
    public final int leadingIcon;
    public final Callback3 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Callback3 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        Object itemKey = this.value;
        String itemLabel = this.label;
        int icon = this.leadingIcon;
        // Omits the callback and quotes the label, e.g. key 1, label Copy, icon 0 gives
        // TextContextMenuItem(key=1, label="Copy", leadingIcon=0).
        return "TextContextMenuItem(key=" + itemKey + ", label=\"" + itemLabel + "\", leadingIcon=" + icon + ')';
    }
}
