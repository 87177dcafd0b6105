// Stand-in for the renamed Compose AccessibilityAction: a label and the action.
package unnamed;

public final class Holder {
    public final String label;
    public final Object value;
    public Supplier provider;

    public Holder(String label, Object value) {
        this.label = label;
        this.value = value;
    }
}
