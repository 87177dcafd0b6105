/*
 * Captured list-item settings wrapped as a three-argument callable. Given content, a composer and
 * a changed-flags int, it works out whether content changed. It then either renders
 * ScreenLayout.DEFAULT.LabeledItem with the stored settings and a ContentLabel, or tells the
 * composer to skip to the group end. ContentLabel receives only enabled, hasBorder,
 * contentPadding, shapeProvider and textStyle.
 */
package unnamed;

public final class ContentWrapper implements SuspendFunction3 {
    public final String tag;
    public final boolean enabled;
    public final boolean selected;
    public final ItemColors colors;
    public final PaddingSpec contentPadding;
    public final boolean hasBorder;
    public final Callback4 leadingContent;
    public final Callback4 trailingContent;
    public final Callback4 supportingContent;
    public final TextStyles shapeProvider;
    public final LabelStyle textStyle;

    public ContentWrapper(String tag, boolean enabled, boolean selected, ItemColors colors, PaddingSpec contentPadding, boolean hasBorder,
                          Callback4 leadingContent, Callback4 trailingContent, Callback4 supportingContent, TextStyles shapeProvider,
                          LabelStyle textStyle) {
        this.tag = tag;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.hasBorder = hasBorder;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.shapeProvider = shapeProvider;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Callback4 content = (Callback4)o;
        final Composer2 composer2 = (Composer2)o2;
        final int n2;
        final int intValue = ((Number)o3).intValue();
        // When neither bit 0x2 nor 0x4 is set, the caller gave no answer for content, so the
        // composer is asked: 4 means changed and 2 means unchanged.
        if ((intValue & 0x6) == 0x0) {
            n2 = (intValue | (composer2.changed(content) ? 4 : 2));
        }
        else {
            n2 = intValue;
        }
        // The second argument is false only when n2 & 0x13 equals 0x12. Example: incoming flags
        // 0x10 with unchanged content give 0x12, so it is false. Changed content gives 0x14, which
        // masks to 0x10, so it is true.
        if (composer2.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) {
            final ScreenLayout layout = ScreenLayout.DEFAULT;
            final String tag = this.tag;
            final ItemColors colors = this.colors;
            final LabelStyle textStyle = this.textStyle;
            final boolean enabled = this.enabled;
            final boolean selected = this.selected;
            final TextStyles shapeProvider = this.shapeProvider;
            final boolean hasBorder = this.hasBorder;
            final PaddingSpec contentPadding = this.contentPadding;
            final Callback4 leadingContent = this.leadingContent;
            final Callback4 trailingContent = this.trailingContent;
            final Callback4 supportingContent = this.supportingContent;
            // n2 << 3 & 0x70 passes content's changed flags on to LabeledItem, turning 0x2 into
            // 0x10 and 0x4 into 0x20.
            layout.LabeledItem(tag, content, enabled, selected, colors, contentPadding, hasBorder, leadingContent, trailingContent, supportingContent, shapeProvider, null, ListFactory.composableLambda(-656940872, new ContentLabel(enabled, hasBorder, contentPadding, shapeProvider, textStyle), composer2), composer2, n2 << 3 & 0x70);
        }
        else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
