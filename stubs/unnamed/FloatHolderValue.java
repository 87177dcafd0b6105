// Stand-in for the renamed Compose mutable float state.
package unnamed;

public final class FloatHolderValue {
    public float value;

    public float floatValue() {
        return value;
    }
}
