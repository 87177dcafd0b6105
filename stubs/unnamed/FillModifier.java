// Stand-in for Compose's fill-max-size element: a fraction of the parent's width (axis 0), height (1) or both (2).
package unnamed;

public final class FillModifier extends UiElement {
    public FillModifier(int axis, float fraction) {
        super(FILL, fraction, axis, null, false);
    }
}
