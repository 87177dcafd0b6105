// Stand-in: the renamed Compose Matrix, a 4x4 float matrix in column-major order (TransformMatrix is the same type).
package unnamed;

public class MatrixValues {
    public final float[] values;

    public MatrixValues(float[] values) {
        this.values = values;
    }
}
