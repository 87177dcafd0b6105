// Stand-in for the renamed Compose FontFamily.Resolver: loads the typeface of a family, weight, style and synthesis (FontLoader does).
package unnamed;

public interface CompletionListener {
    LoadedFont load(FontFamilies family, FontWeight weight, int style, int synthesis);
}
