// Stand-in: a text field's layout with its offset mapping (shown offset -> layout offset) and vertical scroll.
package unnamed;

public final class TextOffsetMapper {
    public final TextLayoutInput layoutInput;
    public final Callback3 mapping;
    public final float verticalOffset;

    public TextOffsetMapper(TextLayoutInput layoutInput, Callback3 mapping, float verticalOffset) {
        this.layoutInput = layoutInput;
        this.mapping = mapping;
        this.verticalOffset = verticalOffset;
    }

    public int transformOffset(int offset) {
        return mapping == null ? offset : (Integer) mapping.invoke(offset);
    }
}
