// Stand-in for the renamed Compose SpanStyle merge: each value given replaces the style's own; unspecified or null ones keep it.
package unnamed;

public final class TextStyleDefaults {
    public static SpanStyle combine(SpanStyle style, long color, Brush brush, float alpha, long fontSize, FontWeight fontWeight,
            FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamilies fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform,
            LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow,
            PlatformSpanStyle platformStyle, DrawStyle drawStyle) {
        // A brush's alpha is used as given, while Compose keeps the earlier brush alpha when the
        // new one is NaN.
        ForegroundStyle foreground = brush != null ? new SolidForeground(ColorValue.UNSPECIFIED, brush, alpha)
                : color != ColorValue.UNSPECIFIED ? new SolidForeground(color) : style.foreground;
        // A given platform style replaces the old one, while Compose's SpanStyle merge combines
        // the two.
        return new SpanStyle(foreground,
                TextUnit.isSpecified(fontSize) ? fontSize : style.fontSize,
                fontWeight != null ? fontWeight : style.fontWeight,
                fontStyle != null ? fontStyle : style.fontStyle,
                fontSynthesis != null ? fontSynthesis : style.fontSynthesis,
                fontFamily != null ? fontFamily : style.fontFamily,
                fontFeatureSettings != null ? fontFeatureSettings : style.fontFeatureSettings,
                TextUnit.isSpecified(letterSpacing) ? letterSpacing : style.letterSpacing,
                baselineShift != null ? baselineShift : style.baselineShift,
                textGeometricTransform != null ? textGeometricTransform : style.textGeometricTransform,
                localeList != null ? localeList : style.localeList,
                background != ColorValue.UNSPECIFIED ? background : style.background,
                textDecoration != null ? textDecoration : style.textDecoration,
                shadow != null ? shadow : style.shadow,
                platformStyle != null ? platformStyle : style.platformStyle,
                drawStyle != null ? drawStyle : style.drawStyle);
    }
}
