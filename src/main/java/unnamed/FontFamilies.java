package unnamed;

public abstract class FontFamilies {
    public static final DefaultFont DEFAULT = new DefaultFont();
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final NamedFontFamily SANS_SERIF = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final NamedFontFamily MONOSPACE = new NamedFontFamily("monospace", "FontFamily.Monospace");
    /** The monospace family under the name the screens use. */
    public static final NamedFontFamily monospaceFamily = MONOSPACE;
}
