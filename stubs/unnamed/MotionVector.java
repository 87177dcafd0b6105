// Stand-in for the renamed Compose AnimationVector: n floats an animated value is converted to.
package unnamed;

public class MotionVector extends VectorValue {
    public MotionVector(float... values) {
        super(values);
    }

    public void clear() {
        java.util.Arrays.fill(values, 0f);
    }

    public MotionVector newInstance() {
        return new MotionVector(new float[values.length]);
    }
}
