// Stand-in for the renamed Compose CanvasDrawScope: the parameters it draws with.
package unnamed;

public class DrawState {
    public final DrawParams params = new DrawParams();
}
