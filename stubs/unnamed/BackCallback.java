// Stand-in: a back-press callback (androidx OnBackPressedCallback) under a renamed name.
// Stand-in for the back-press callback a popup's back handler receives.
package unnamed;

public abstract class BackCallback {
    /** Only an enabled callback is handed back presses. */
    public boolean enabled;

    public abstract void handleOnBackStarted(BackEvent backEvent);

    public abstract void handleOnBackProgressed(BackEvent backEvent);

    public abstract void handleOnBackPressed();

    public abstract void handleOnBackCancelled();
}
