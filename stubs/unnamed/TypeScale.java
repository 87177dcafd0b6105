// Stand-in: the app theme's extra type scale (small text for secondary lines).
package unnamed;

public final class TypeScale {
    public final TextStyleSpec smallText = TextStyleSpec.of(12f, FontWeight.Normal, 16f);
}
