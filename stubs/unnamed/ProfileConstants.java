// Stand-in: the renamed Compose VectorConverters constants.
package unnamed;

public final class ProfileConstants {
    public static final ValueConverter FLOAT_TO_VECTOR = new ValueConverter(
            value -> new MotionVector((Float) value), vector -> ((MotionVector) vector).values[0]);
}
