// Stand-in: a ValueHolder for a value the composition computed (an animation's current value, a derived flag).
package unnamed;

public final class HeldValue extends ValueHolder {
    public HeldValue(Object value) {
        super(value);
    }
}
