// Stand-in for the renamed Material colour-scheme lookup: a role's colour in a scheme, and the local the scheme is read from.
package unnamed;

public final class ThemeLookup {
    public static final Object localTheme = ThemeLocals.theme;

    public static long colorFor(ThemeHolder holder, ColorRole role) {
        Long color = holder.roleColors.get(role);
        return color != null ? color : role.defaultColor;
    }
}
