// Stand-in: the text style (TextStyleSpec) a basic text field draws its text in, under the name its replay uses.
package unnamed;

public final class FieldColors extends TextStyleSpec {
    public FieldColors(TextStyleSpec style) {
        super(style.span, style.lineHeight, style.lineHeightStyle, style.direction);
    }
}
