// Stand-in for the renamed Compose Density implementation holding both scales.
package unnamed;

public final class DensityScale implements DensityProvider {
    public final float density;
    public final float fontScale;

    public DensityScale(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
