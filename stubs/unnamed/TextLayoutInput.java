// Stand-in for the renamed Compose TextLayoutResult as the selection code reads it: the text and its layout.
package unnamed;

public final class TextLayoutInput {
    public final CharSequence text;
    public final TextLayoutHolder holder;

    public TextLayoutInput(CharSequence text, TextLayoutHolder holder) {
        this.text = text;
        this.holder = holder;
    }
}
