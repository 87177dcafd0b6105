// Stand-in for the renamed Compose OwnedLayer: a layer a view draws (no member is called).
package unnamed;

public interface DrawableLayer {
}
