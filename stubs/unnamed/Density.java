// Stand-in for the renamed Compose ScaleFactor-like density: horizontal and vertical scale.
package unnamed;

public interface Density {
    float getScaleX();

    float getScaleY();
}
