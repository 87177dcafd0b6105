package unnamed;

/** Listener that clears the owner's tracked state when stopped or cancelled. */
public final class ListenerAdapter2 implements Listener {

    public final CachedScope owner;

    public ListenerAdapter2(CachedScope owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        owner.clearTracked();
    }

    @Override
    public final void onCancel() {
        // Cancel does the same cleanup as stop.
        owner.clearTracked();
    }
}
