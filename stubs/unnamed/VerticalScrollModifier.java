// Stand-in for the renamed Compose VerticalScrollLayoutModifier of a text field.
package unnamed;

/**
 * Only holds its arguments, whereas Compose's modifier also measures the field and scrolls it to
 * the cursor.
 */
public final class VerticalScrollModifier {
    public final ScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final MappedText transformedText;
    public final Supplier layoutResultProvider;

    public VerticalScrollModifier(ScrollerPosition scrollerPosition, int cursorOffset, MappedText transformedText, Supplier layoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.layoutResultProvider = layoutResultProvider;
    }
}
