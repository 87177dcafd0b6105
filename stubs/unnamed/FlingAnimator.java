// Stand-in for Compose's LayoutWeightElement under another name: a share of a row's spare room.
package unnamed;

public final class FlingAnimator extends UiElement {
    public FlingAnimator(float weight, boolean fill) {
        super(WEIGHT, weight, 0f, null, fill);
    }
}
