// Stand-in for the renamed Material colour scheme: a colour per role (baseline defaults) and the colour sets built from it.
package unnamed;

import java.util.EnumMap;

public class ThemeHolder {
    public final EnumMap<ColorRole, Long> roleColors = new EnumMap<>(ColorRole.class);
    public TextStyles cachedTextStyles;
    public ToggleColors cachedControlColors;
}
