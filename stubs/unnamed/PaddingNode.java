// Stand-in for Compose's padding node: the four edges in dp (NaN unset) and whether start/end follow the layout direction.
package unnamed;

public final class PaddingNode extends Node {
    public float start;
    public float top;
    public float end;
    public float bottom;
    public boolean rtlAware;
}
