// Stand-in for the renamed Compose TextSelectionColors: handle and background colours.
package unnamed;

public final class TextSelectionPalette {
    public final long handleColor;
    public final long backgroundColor;

    public TextSelectionPalette(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }
}
