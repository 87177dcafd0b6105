// Stand-in for the renamed Material colour scheme: a colour per role (baseline defaults) and the colour sets built from it.
package unnamed;

import java.util.EnumMap;

public class ThemeHolder extends ThemeColors {
    public final long primary = ColorRole.PRIMARY.defaultColor;
    public final long error = ColorRole.ERROR.defaultColor;
    public final long onSurfaceVariant = ColorRole.ON_SURFACE_VARIANT.defaultColor;
    public final long outlineVariant = ColorValue.fromArgb(0xFFCAC4D0L);
    public final long onSurface = ColorRole.ON_SURFACE.defaultColor;
    public final long surfaceVariant = ColorValue.fromArgb(0xFFE7E0ECL);
    /** The app's palette names for the same roles. */
    public final long alertColor = error, bodyTextColor = onSurfaceVariant, dividerColor = outlineVariant, secondaryText = onSurfaceVariant;
    public final long noticeColor = ColorValue.fromArgb(0xFF8A5A00L);

    public ThemeHolder() {
        errorColor = error;
        outlineColor = ColorRole.OUTLINE.defaultColor;
        secondaryColor = primary;
        selectedContainer = ColorValue.fromArgb(0xFFEADDFFL);
        surfaceColor = ColorValue.fromArgb(0xFFFFFBFEL);
    }

    public final EnumMap<ColorRole, Long> roleColors = new EnumMap<>(ColorRole.class);
    public TextStyles cachedTextStyles;
    public ToggleColors cachedControlColors;
}
