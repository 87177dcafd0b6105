package unnamed;

/**
 * Holds an icon, a label and an action, all set once at construction.
 */
public final class LabeledItem extends ListFactory {
    public final IconSource icon;

    public final String label;

    public final ComparisonUtils action;

    public LabeledItem(IconSource icon, String label, ComparisonUtils action) {
        this.icon = icon;
        this.label = label;
        this.action = action;
    }
}
