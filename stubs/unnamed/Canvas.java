// Stand-in for Compose's Canvas as the layout code draws on it.
package unnamed;

public interface Canvas {
    void translate(float dx, float dy);

    void drawRect(float left, float top, float right, float bottom, Paint paint);
}
