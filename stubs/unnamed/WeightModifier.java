// Stand-in: a renamed alias of the row/column weight element (see LayoutWeight).
package unnamed;

public final class WeightModifier extends UiElement {
    public WeightModifier(float weight, boolean fill) {
        super(WEIGHT, weight, 0f, null, fill);
    }
}
