// Stand-in: the renamed Compose LayoutCoordinates as a text input node reads them: attached or not, and the local-to-screen transform.
package unnamed;

public interface NodeCoordinates {
    boolean isValid();

    /** Multiplies matrix by this layout's local-to-screen transform. */
    void applyTransform(float[] matrix);
}
