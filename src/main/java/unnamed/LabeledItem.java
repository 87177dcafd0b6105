package unnamed;

/**
 * Holds an icon, a label and an action, all set once at construction.
 */
public final class LabeledItem extends ListFactory {
    public final IconSource icon;

    public final String label;

    public final ComparisonUtils action;

    /** The lambda role of this merged class: its kind and what it closes over. */
    public final int kind;

    public final Object target;

    public LabeledItem(int kind, Object target) {
        this.icon = null;
        this.label = null;
        this.action = null;
        this.kind = kind;
        this.target = target;
    }

    public LabeledItem(IconSource icon, String label, ComparisonUtils action) {
        this.kind = -1;
        this.target = null;
        this.icon = icon;
        this.label = label;
        this.action = action;
    }
}
