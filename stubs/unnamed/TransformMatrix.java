// Stand-in: the renamed Compose Matrix: a 4x4 float matrix in column-major order.
package unnamed;

public final class TransformMatrix extends MatrixValues {
    public TransformMatrix(float[] values) {
        super(values);
    }
}
