// Stand-in for the renamed Material 3 Typography: the text styles the screens read (sizes and line heights in sp).
package unnamed;

public final class TypographySet {
    public final TextStyleSpec displayLarge = TextStyleSpec.of(57f, FontWeight.Normal, 64f);
    public final TextStyleSpec titleLarge = TextStyleSpec.of(22f, FontWeight.Normal, 28f);
    public final TextStyleSpec titleMedium = TextStyleSpec.of(16f, FontWeight.Medium, 24f);
}
