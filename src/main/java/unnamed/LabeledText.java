/*
 * Pairs a key with a display label; toString returns only the label.
 */
package unnamed;

public final class LabeledText extends FontFamilies {
    public final String key;
    public final String label;

    public LabeledText(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
