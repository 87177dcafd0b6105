// Stand-in: whether a 4x4 Compose matrix (column-major floats) is the identity.
package unnamed;

public final class MatrixChecks {
    public static boolean isIdentity(float[] values) {
        for (int i = 0; i < 16; i++) {
            if (values[i] != (i % 5 == 0 ? 1f : 0f)) return false;
        }
        return true;
    }
}
