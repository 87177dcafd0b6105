// Stand-in for the renamed Compose CanvasDrawScope.DrawParams.
package unnamed;

public final class DrawParams {
    public DrawDensity density;
    public DrawDirection layoutDirection = DrawDirection.Ltr;
    public DrawCanvas canvas;
    public long size;
}
