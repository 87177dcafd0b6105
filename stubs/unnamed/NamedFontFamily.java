// Stand-in: a named system font family as FontFamilies names it.
package unnamed;

public final class NamedFontFamily extends NamedFamily {
    public NamedFontFamily(String name, String label) {
        super(name, label);
    }
}
