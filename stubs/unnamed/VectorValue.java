// Stand-in for the renamed Compose AnimationVector: n floats.
package unnamed;

public class VectorValue {
    public final float[] values;

    public VectorValue(float... values) {
        this.values = values;
    }
}
