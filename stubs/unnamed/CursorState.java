// Stand-in: Compose's cursor blink state: while it animates, the cursor shows.
package unnamed;

public class CursorState {
    public final boolean animate;
    public boolean visible = true;
    /** The cursor's alpha, 1 while it shows. */
    public final FloatHolderValue alphaAnimation = new FloatHolderValue();

    {
        alphaAnimation.value = 1f;
    }

    public CursorState(boolean animate) {
        this.animate = animate;
    }
}
