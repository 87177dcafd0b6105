// Stand-in: a renamed alias of DimensionValue (a Dp).
package unnamed;

public final class DpValue extends DimensionValue {
    public DpValue(float value) {
        super(value);
    }
}
