// Stand-in for the renamed Compose Density: px per dp, and the font scale.
package unnamed;

public interface ev {
    float getDensity();

    float getFontScale();
}
