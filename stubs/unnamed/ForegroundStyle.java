// Stand-in for the renamed Compose TextForegroundStyle: a text colour, or a brush with an alpha.
package unnamed;

public interface ForegroundStyle {
    long getColor();

    Brush getBrush();

    float getAlpha();
}
