// Stand-in for the renamed Compose Density: pixels per dp and the font scale.
package unnamed;

public interface DensityProvider {
    float getDensity();

    float getFontScale();
}
