// Stand-in: holder of composition locals the screens read (values come from a provider; none has a default unless noted).
package unnamed;

public final class PaletteLocals {
    public static final LocalKey PALETTE = ThemeLocals.theme;
}
