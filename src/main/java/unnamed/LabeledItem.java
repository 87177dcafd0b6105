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

    /** Merged lambda roles, by kind (11: the font loader's, 22: a placement block); the item fields stay null. */
    public int kind;
    public Object target;

    public LabeledItem(int kind, Object target) {
        this.icon = null;
        this.label = null;
        this.action = null;
        this.kind = kind;
        this.target = target;
    }
}
