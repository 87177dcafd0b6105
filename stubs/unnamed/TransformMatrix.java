// Stand-in: the renamed Compose Matrix: a 4x4 float matrix in column-major order.
package unnamed;

public final class TransformMatrix {
    public final float[] values;

    public TransformMatrix(float[] values) {
        this.values = values;
    }
}
