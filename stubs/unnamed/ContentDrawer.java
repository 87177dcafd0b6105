// Stand-in for Compose's ContentDrawScope as a cursor draws: the content first, then the scope's canvas.
package unnamed;

public abstract class ContentDrawer {
    public CanvasScope canvasScope;

    public abstract void drawContent();

    public abstract float toPx(float dp);
}
