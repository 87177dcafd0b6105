// Stand-in for the renamed draw scope a painter draws in: f hands the painter the scope, paintLayer draws a layer with it.
package unnamed;

public abstract class DrawScopeBridge {
    public abstract void f(PainterScope painter);

    public abstract void drawLayer(Object layer);

    public static void paintLayer(DrawScopeBridge bridge, PainterScope painter, Object layer) {
        bridge.f(painter);
        bridge.drawLayer(layer);
    }
}
