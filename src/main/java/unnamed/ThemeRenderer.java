package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The app's theme around its screens (TaskAction mode 1 restarts it): the colour scheme, shapes and type
 * scale provided to content, with the locals the screens and fragments read.
 */
public final class ThemeRenderer {
    public static void renderScreen(ThemeHolder theme, Object shapes, Object params, Object content, Composer composer, int changed) {
        long onSurface = theme.onSurface;
        composer.startProviders(new FactoryEntry[] {ThemeLocals.theme.create(theme), ThemeLocals.COLORS.create(theme), TypographyLocals.LOCAL_TYPOGRAPHY.create(new TypographySet()),
                TypeScaleLocals.typeScale.create(new TypeScale()), TextLocals.CONTENT_COLOR.create(new TextColorHolder(onSurface)), ColorLocals.contentColor.create(new ColorValue(onSurface)),
                SelectionPaletteLocals.localPalette.create(new TextSelectionPalette(theme.primary, ColorValue.withAlpha(0.4f, theme.primary)))});
        ((Function2) content).invoke(composer, 0);
        composer.endProviders();
    }
}
