/*
 * Immutable text span style: a foreground plus font, spacing, locale, background, decoration,
 * shadow, platform and draw settings. Two convenience constructors funnel into the full one, one
 * applying a bitmask of defaults and the other turning a packed color into a foreground. Equality
 * is split into a layout comparison and a draw comparison that equals chains; hashCode folds every
 * field in, and merge hands the work to TextStyleDefaults.combine.
 */
package unnamed;

public final class SpanStyle implements AnnotationItem {
    /**
     * Holds color, brush and alpha together; equality compares it whole, while hashCode, toString
     * and merge read the three parts separately.
     */
    public final ForegroundStyle foreground;
    /**
     * Packed text unit, compared with TextUnit.unitsEqual, printed with unitToString and set to
     * TextUnit.UNSPECIFIED when its mask bit 2 is set; letterSpacing is handled the same way.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamilies fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * Packed color long, compared bit for bit and set to ColorValue.UNSPECIFIED when its mask bit
     * 2048 is set.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    /**
     * Always null when built through the defaultMask constructor.
     */
    public final PlatformSpanStyle platformStyle;
    /**
     * Only the full constructor can set this; the other constructors leave it null.
     */
    public final DrawStyle drawStyle;

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public SpanStyle(
            long color,
            long fontSize,
            FontWeight fontWeight,
            FontStyle fontStyle,
            FontSynthesis fontSynthesis,
            FontFamilies fontFamily,
            String fontFeatureSettings,
            long letterSpacing,
            BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform,
            LocaleList localeList,
            long background,
            TextDecoration textDecoration,
            Shadow shadow,
            int defaultMask) {
        // For example defaultMask 6 sets bits 2 and 4, so fontSize becomes TextUnit.UNSPECIFIED
        // and fontWeight null while the other arguments pass through; the platform style handed on
        // is null, and the next constructor then adds a null draw style.
        this(
                (defaultMask & 1) != 0 ? ColorValue.UNSPECIFIED : color,
                (defaultMask & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize,
                (defaultMask & 4) != 0 ? null : fontWeight,
                (defaultMask & 8) != 0 ? null : fontStyle,
                (defaultMask & 16) != 0 ? null : fontSynthesis,
                (defaultMask & 32) != 0 ? null : fontFamily,
                (defaultMask & 64) != 0 ? null : fontFeatureSettings,
                (defaultMask & 128) != 0 ? TextUnit.UNSPECIFIED : letterSpacing,
                (defaultMask & 256) != 0 ? null : baselineShift,
                (defaultMask & 512) != 0 ? null : textGeometricTransform,
                (defaultMask & 1024) != 0 ? null : localeList,
                (defaultMask & 2048) != 0 ? ColorValue.UNSPECIFIED : background,
                (defaultMask & 4096) != 0 ? null : textDecoration,
                (defaultMask & 8192) != 0 ? null : shadow,
                null);
    }

    /**
     * Returns on the first mismatch: fontSize and letterSpacing go through TextUnit.unitsEqual,
     * background by its raw long bits, and the rest through areEqual; foreground, decoration,
     * shadow and draw style are left to drawAttributesEqual.
     */
    public final boolean layoutAttributesEqual(SpanStyle other) {
        if (this == other) {
            return true;
        } else if (!TextUnit.unitsEqual(this.fontSize, other.fontSize)) {
            return false;
        } else if (!ComparisonUtils.areEqual(fontWeight, other.fontWeight)) {
            return false;
        } else if (!ComparisonUtils.areEqual(fontStyle, other.fontStyle)) {
            return false;
        } else if (!ComparisonUtils.areEqual(fontSynthesis, other.fontSynthesis)) {
            return false;
        } else if (!ComparisonUtils.areEqual(fontFamily, other.fontFamily)) {
            return false;
        } else if (!ComparisonUtils.areEqual(fontFeatureSettings, other.fontFeatureSettings)) {
            return false;
        } else if (!TextUnit.unitsEqual(this.letterSpacing, other.letterSpacing)) {
            return false;
        } else if (!ComparisonUtils.areEqual(baselineShift, other.baselineShift)) {
            return false;
        } else if (!ComparisonUtils.areEqual(textGeometricTransform, other.textGeometricTransform)) {
            return false;
        } else if (!ComparisonUtils.areEqual(localeList, other.localeList)) {
            return false;
        }
        int colorMarker = ColorValue.INIT_MARKER;
        if (!ULongValues.sameBits(this.background, other.background)) {
            return false;
        } else if (!ComparisonUtils.areEqual(platformStyle, other.platformStyle)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares foreground, decoration, shadow and draw style with areEqual, stopping at the first
     * difference; there is no identity shortcut, so the same reference still goes through all four
     * checks.
     */
    public final boolean drawAttributesEqual(SpanStyle other) {
        if (!ComparisonUtils.areEqual(foreground, other.foreground)) {
            return false;
        } else if (!ComparisonUtils.areEqual(textDecoration, other.textDecoration)) {
            return false;
        } else if (!ComparisonUtils.areEqual(shadow, other.shadow)) {
            return false;
        } else if (!ComparisonUtils.areEqual(drawStyle, other.drawStyle)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null other returns this unchanged. Otherwise this is the base and each of other's
     * attributes is passed separately, with its foreground split into color, brush and alpha, so
     * which value wins per attribute is decided by combine.
     */
    public final SpanStyle merge(SpanStyle other) {
        return other == null ? this : TextStyleDefaults.combine(
                this,
                other.foreground.getColor(),
                other.foreground.getBrush(),
                other.foreground.getAlpha(),
                other.fontSize,
                other.fontWeight,
                other.fontStyle,
                other.fontSynthesis,
                other.fontFamily,
                other.fontFeatureSettings,
                other.letterSpacing,
                other.baselineShift,
                other.textGeometricTransform,
                other.localeList,
                other.background,
                other.textDecoration,
                other.shadow,
                other.platformStyle,
                other.drawStyle);
    }

    /**
     * Equal only when layoutAttributesEqual and then drawAttributesEqual both hold; between them
     * they cover all sixteen fields.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SpanStyle)) {
            return false;
        } else {
            SpanStyle other = (SpanStyle) object;
            if (!layoutAttributesEqual(other)) {
                return false;
            } else {
                return drawAttributesEqual(other);
            }
        }
    }

    /**
     * A 31-multiplier chain: each part is added to the running result, which is then multiplied by
     * 31, starting from the foreground color's hash; null fields add 0 and drawStyle's part is
     * added last without a final multiply. Several fields hash through one member, such as
     * fontWeight.weight, baselineShift.multiplier, localeList.locales or textDecoration.mask,
     * rather than the object's own hashCode.
     */
    @Override
    public final int hashCode() {
        long color = foreground.getColor();
        int colorMarker = ColorValue.INIT_MARKER;
        // Long.hashCode XORs the high and low halves, so a color of 0x0000000100000002 hashes to
        // 3, and the result starts at 93.
        int result = Long.hashCode(color) * 31;
        Brush brush = foreground.getBrush();
        int empty = 0;
        int part;
        if (brush != null) {
            part = brush.hashCode();
        } else {
            part = 0;
        }

        result = (part + result) * 31;
        float alpha = foreground.getAlpha();
        TextUnitKind[] unitKinds = TextUnit.KINDS;
        result = InlineHelpers.hashLong(fontSize, (Float.hashCode(alpha) + result) * 31, 31);
        if (fontWeight != null) {
            part = fontWeight.weight;
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        if (fontStyle != null) {
            part = Integer.hashCode(fontStyle.value);
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        if (fontSynthesis != null) {
            part = Integer.hashCode(fontSynthesis.value);
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        if (fontFamily != null) {
            part = fontFamily.hashCode();
        } else {
            part = 0;
        }

        result = (part + result) * 31;
        if (fontFeatureSettings != null) {
            part = fontFeatureSettings.hashCode();
        } else {
            part = 0;
        }

        result = (part + result) * 31;
        result = InlineHelpers.hashLong(letterSpacing, result, 31);
        if (baselineShift != null) {
            part = Float.hashCode(baselineShift.multiplier);
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        if (textGeometricTransform != null) {
            part = textGeometricTransform.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        if (localeList != null) {
            part = localeList.locales.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        result = InlineHelpers.hashLong(background, result, 31);
        if (textDecoration != null) {
            part = textDecoration.mask;
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        if (shadow != null) {
            part = shadow.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        if (platformStyle != null) {
            part = platformStyle.hashCode();
        } else {
            part = 0;
        }

        result = (part + result) * 31;
        if (drawStyle != null) {
            empty = drawStyle.hashCode();
        }

        return result + empty;
    }

    /**
     * Colors are formatted by ColorValue.colorToString or appendColorThen and text units by
     * unitToString instead of being appended as raw longs; other fields use their own toString,
     * and null fields print as null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpanStyle(color=");
        builder.append(ColorValue.colorToString(foreground.getColor())).append(", brush=").append(foreground.getBrush());
        builder.append(", alpha=").append(foreground.getAlpha()).append(", fontSize=");
        builder.append(TextUnit.unitToString(fontSize)).append(", fontWeight=").append(fontWeight);
        builder.append(", fontStyle=").append(fontStyle).append(", fontSynthesis=").append(fontSynthesis);
        builder.append(", fontFamily=").append(fontFamily).append(", fontFeatureSettings=");
        builder.append(fontFeatureSettings).append(", letterSpacing=").append(TextUnit.unitToString(letterSpacing));
        builder.append(", baselineShift=").append(baselineShift).append(", textGeometricTransform=");
        builder.append(textGeometricTransform).append(", localeList=").append(localeList).append(", background=");
        // The textDecoration label goes to appendColorThen together with background, so only its
        // value is appended next.
        InlineHelpers.appendColorThen(background, builder, ", textDecoration=");
        builder.append(textDecoration);
        builder.append(", shadow=").append(shadow).append(", platformStyle=").append(platformStyle);
        builder.append(", drawStyle=").append(drawStyle).append(')');
        return builder.toString();
    }

    /**
     * The only constructor that assigns fields; the other two reach it through chained this calls.
     */
    public SpanStyle(
            ForegroundStyle foreground,
            long fontSize,
            FontWeight fontWeight,
            FontStyle fontStyle,
            FontSynthesis fontSynthesis,
            FontFamilies fontFamily,
            String fontFeatureSettings,
            long letterSpacing,
            BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform,
            LocaleList localeList,
            long background,
            TextDecoration textDecoration,
            Shadow shadow,
            PlatformSpanStyle platformStyle,
            DrawStyle drawStyle) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }

    /**
     * Turns the packed color into a foreground and delegates with drawStyle null, so a brush
     * foreground or a draw style needs the full constructor.
     */
    public SpanStyle(
            long color,
            long fontSize,
            FontWeight fontWeight,
            FontStyle fontStyle,
            FontSynthesis fontSynthesis,
            FontFamilies fontFamily,
            String fontFeatureSettings,
            long letterSpacing,
            BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform,
            LocaleList localeList,
            long background,
            TextDecoration textDecoration,
            Shadow shadow,
            PlatformSpanStyle platformStyle) {
        // A packed color value of 16 maps to the unspecified foreground.
        this(
                color != 16L ? new SolidForeground(color) : UnspecifiedForeground.INSTANCE,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeatureSettings,
                letterSpacing,
                baselineShift,
                textGeometricTransform,
                localeList,
                background,
                textDecoration,
                shadow,
                platformStyle,
                null);
    }

}
