// Stand-in for the renamed Compose TransformedText: the shown text and its offset mapping.
package unnamed;

public final class MappedText {
    public final RichText text;
    public final OffsetMap offsetMap;

    public MappedText(RichText text, OffsetMap offsetMap) {
        this.text = text;
        this.offsetMap = offsetMap;
    }
}
