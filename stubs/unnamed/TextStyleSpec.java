// Stand-in for the renamed Compose TextStyle: a span style plus line height and line-height style; sets an android TextPaint.
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TextStyleSpec {
    public final SpanStyle span;
    public final long lineHeight;
    public final Object lineHeightStyle;
    public final LayoutDirectionValue direction;

    public TextStyleSpec(SpanStyle span, long lineHeight, Object lineHeightStyle, LayoutDirectionValue direction) {
        this.span = span;
        this.lineHeight = lineHeight;
        this.lineHeightStyle = lineHeightStyle;
        this.direction = direction;
    }

    public static TextStyleSpec of(float fontSize, FontWeight weight, float lineHeight) {
        SpanStyle span = new SpanStyle(0L, TextUnit.sp(fontSize), weight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                0x3FFF & ~2 & ~4);
        return new TextStyleSpec(span, TextUnit.sp(lineHeight), null, null);
    }

    /** Values whose bit in defaults is clear replace the style's (bits: 0 color, 1 size, 2 weight, 5 family, 7 letter spacing, 17 line height, 20 line-height style). */
    public static TextStyleSpec copy(TextStyleSpec style, long color, long fontSize, FontWeight weight, FontFamilies family,
            long letterSpacing, long lineHeight, Object lineHeightStyle, int defaults) {
        SpanStyle given = new SpanStyle(color, fontSize, weight, null, null, family, null, letterSpacing, null, null, null, 0L, null, null,
                (defaults & 0xA7) | (0x3FFF & ~0xA7));
        return new TextStyleSpec(style.span.merge(given), (defaults & (1 << 17)) == 0 ? lineHeight : style.lineHeight,
                (defaults & (1 << 20)) == 0 ? lineHeightStyle : style.lineHeightStyle, style.direction);
    }

    /** Size, colour, typeface and letter spacing of this style on paint, at density (px per dp). */
    public void applyTo(TextPaint paint, float density) {
        if (TextUnit.isSpecified(span.fontSize)) paint.setTextSize(TextUnit.value(span.fontSize) * density);
        if (span.foreground.getColor() != ColorValue.UNSPECIFIED) paint.setColor(ColorValue.toArgb(span.foreground.getColor()));
        FontWeight weight = span.fontWeight != null ? span.fontWeight : FontWeight.Normal;
        String family = span.fontFamily instanceof NamedFamily ? ((NamedFamily) span.fontFamily).name : null;
        paint.setTypeface(FontLock.resolveTypeface(family, weight, span.fontStyle != null ? span.fontStyle.value : 0));
        if (TextUnit.kind(span.letterSpacing) == TextUnitKind.Em) paint.setLetterSpacing(TextUnit.value(span.letterSpacing));
        if (span.fontFeatureSettings != null) paint.setFontFeatureSettings(span.fontFeatureSettings);
    }
}
