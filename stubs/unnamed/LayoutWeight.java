// Stand-in for Compose's row/column weight element: a share of the parent's spare room.
package unnamed;

public final class LayoutWeight extends UiElement {
    public LayoutWeight(float weight, boolean fill) {
        super(WEIGHT, weight, 0f, null, fill);
    }
}
