// Stand-in for the renamed Compose TypefaceRequest: the key a loaded font is cached under.
package unnamed;

import java.util.Objects;

/**
 * Unlike Compose's TypefaceRequest data class, this has no toString, so it prints as Object's
 * default.
 */
public final class FontRequest {
    public final FontFamilies family;
    public final FontWeight weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public FontRequest(FontFamilies family, FontWeight weight, int style, int synthesis, Object cacheKey) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FontRequest)) return false;
        FontRequest that = (FontRequest) other;
        return Objects.equals(family, that.family) && weight.equals(that.weight) && style == that.style
                && synthesis == that.synthesis && Objects.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(family, weight, style, synthesis, cacheKey);
    }
}
