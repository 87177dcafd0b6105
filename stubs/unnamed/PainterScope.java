// Stand-in for the renamed painter as a draw block reaches it: its size (packed floats) and what it draws into a rectangle.
package unnamed;

public abstract class PainterScope {
    public long size;

    public abstract void drawPainter(Result bounds, float alpha, Object colorFilter);
}
