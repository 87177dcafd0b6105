// Stand-in: the text style (TextStyleSpec) under its obfuscated name, as text measuring takes it.
package unnamed;

public final class sk1 extends TextStyleSpec {
    public sk1(TextStyleSpec style, LayoutDirectionValue direction) {
        super(style.span, style.lineHeight, style.lineHeightStyle, direction);
    }

    public sk1 withDirection(nh0 direction) {
        return new sk1(this, direction);
    }
}
