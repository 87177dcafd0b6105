// Stand-in for a renamed holder of a graphics layer.
package unnamed;

public class LayerHolder {
    public Object layer;
}
