// Stand-in for the renamed Compose Paint interface (PaintWrapper implements it over an android Paint).
package unnamed;

public interface Paint {
    void setColor(long color);

    void setStrokeWidth(float width);

    void setStyle(int style);
}
