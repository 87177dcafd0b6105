// Stand-in for the layer block a placeable is placed with (Compose's GraphicsLayerScope.() -> Unit).
package unnamed;

public interface LayerConfig {
}
