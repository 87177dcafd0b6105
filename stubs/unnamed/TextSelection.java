// Stand-in for the renamed Compose TextFieldValue as the selection sync reads it: selection range and composition.
package unnamed;

public final class TextSelection {
    public final long range;
    public final Object composition;

    public TextSelection(long range, Object composition) {
        this.range = range;
        this.composition = composition;
    }
}
