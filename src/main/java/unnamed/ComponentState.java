package unnamed;

/** What a Components overlay or effect is shown for: shown until dismissed. */
public class ComponentState {
    public boolean visible = true;

    public void dismiss() {
        visible = false;
    }
}
