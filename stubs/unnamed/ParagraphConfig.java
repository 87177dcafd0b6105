// Stand-in: a text style of the type scale (Compose TextStyle) under another name.
package unnamed;

public class ParagraphConfig extends TextStyleSpec {
    public ParagraphConfig(SpanStyle span, long lineHeight, Object lineHeightStyle, LayoutDirectionValue direction) {
        super(span, lineHeight, lineHeightStyle, direction);
    }
}
