// Stand-in: a back-press callback (androidx OnBackPressedCallback) under a renamed name.
package unnamed;

public abstract class BackCallback {
    /** Only an enabled callback is handed back presses. */
    public boolean enabled;

    public abstract void handleOnBackStarted(BackEvent backEvent);

    public abstract void handleOnBackProgressed(BackEvent backEvent);

    public abstract void handleOnBackPressed();

    public abstract void handleOnBackCancelled();
}
