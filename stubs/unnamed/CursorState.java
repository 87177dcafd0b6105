// Stand-in: Compose's cursor blink state: while it animates, the cursor shows.
package unnamed;

public class CursorState {
    public final boolean animate;
    public boolean visible = true;

    public CursorState(boolean animate) {
        this.animate = animate;
    }
}
