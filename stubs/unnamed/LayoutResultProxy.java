// Stand-in for the renamed Compose TextLayoutResultProxy: the text layout of a field.
package unnamed;

public final class LayoutResultProxy {
    public final TextLayoutData layoutResult;

    public LayoutResultProxy(TextLayoutData layoutResult) {
        this.layoutResult = layoutResult;
    }
}
