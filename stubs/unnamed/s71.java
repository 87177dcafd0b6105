// Stand-in for an obfuscated Compose ScrollScope: scrollBy(pixels) gives the pixels consumed.
package unnamed;

public interface s71 {
    float a(float pixels);
}
