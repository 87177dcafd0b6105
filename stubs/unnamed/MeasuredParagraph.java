// Stand-in for the renamed Compose Paragraph after measuring: its text layout and height.
package unnamed;

public final class MeasuredParagraph {
    public final TextLayout layout;

    public MeasuredParagraph(TextLayout layout) {
        this.layout = layout;
    }

    public float getHeight() {
        return layout.getHeight();
    }
}
