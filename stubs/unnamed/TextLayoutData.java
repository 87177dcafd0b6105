// Stand-in for the renamed Compose TextLayoutResultProxy: a platform text layout.
package unnamed;

public final class TextLayoutData {
    public final android.text.Layout layout;

    public TextLayoutData(android.text.Layout layout) {
        this.layout = layout;
    }
}
