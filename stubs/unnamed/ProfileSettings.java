// Stand-in: the text style (TextStyleSpec) under the name the text-style default file uses; create is copy.
package unnamed;

public final class ProfileSettings extends TextStyleSpec {
    public static final ProfileSettings EMPTY = new ProfileSettings(TextStyleSpec.of(Float.NaN, null, Float.NaN));

    public ProfileSettings(TextStyleSpec style) {
        super(style.span, style.lineHeight, style.lineHeightStyle, style.direction);
    }

    public static ProfileSettings create(TextStyleSpec style, long color, long fontSize, FontWeight weight, FontFamilies family,
            long letterSpacing, long lineHeight, Object lineHeightStyle, int defaults) {
        return new ProfileSettings(copy(style, color, fontSize, weight, family, letterSpacing, lineHeight, lineHeightStyle, defaults));
    }
}
