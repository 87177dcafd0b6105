// Stand-in for Compose's render-node layer: its transform as a 4x4 column-major matrix.
package unnamed;

public class LayerImpl implements LayerHandle {
    public final float[] transform = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public boolean isIdentity = true;

    public float[] matrix() {
        return transform;
    }
}
