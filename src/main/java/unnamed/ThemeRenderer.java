package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The app's theme around its screens (TaskAction mode 1 restarts it): the colour scheme, shapes and type
 * scale provided to content, with the locals the screens and fragments read.
 */
public final class ThemeRenderer {
    public static void renderScreen(ThemeHolder theme, Object shapes, Object params, Object content, Composer composer, int changed) {
        long onSurface = theme.onSurface;
        // The status colours and the footnote style the home and scan screens read (ScreenLambda).
        StatusColors status = new StatusColors();
        status.okColor = ColorValue.fromArgb(0xFF2E7D32L);
        composer.startProviders(new FactoryEntry[] {ThemeLocals.theme.create(theme), ThemeLocals.COLORS.create(theme), TypographyLocals.LOCAL_TYPOGRAPHY.create(new TypographySet()),
                TypeScaleLocals.typeScale.create(new TypeScale()), TextLocals.CONTENT_COLOR.create(new TextColorHolder(onSurface)), ColorLocals.contentColor.create(new ColorValue(onSurface)),
                SelectionPaletteLocals.localPalette.create(new TextSelectionPalette(theme.primary, ColorValue.withAlpha(0.4f, theme.primary)))});
        TextStyles styles = ScreenLayout.rememberTextStyles(theme, (UiComposer) composer);
        TextStyleSpec footnote = TextStyleSpec.of(12f, FontWeight.Normal, 16f);
        styles.footnote = new ParagraphConfig(footnote.span, footnote.lineHeight, null, null);
        composer.startProviders(new FactoryEntry[] {StatusColorLocals.STATUS_COLORS.create(status), TextStyleLocals.STYLES.create(styles)});
        ((Function2) content).invoke(composer, 0);
        composer.endProviders();
        composer.endProviders();
    }
}
