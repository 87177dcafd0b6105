// Stand-in for the renamed Compose TwoWayConverter: a value to a MotionVector and back.
package unnamed;

import kotlin.jvm.functions.Function1;

public class ValueConverter {
    public final Function1 toVector;
    public final Function1 fromVector;

    public ValueConverter(Function1 toVector, Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
