// Stand-in for the renamed Compose Canvas of the draw parameters: the platform canvas drawn on.
package unnamed;

public class DrawCanvas {
    public android.graphics.Canvas canvas;
}
