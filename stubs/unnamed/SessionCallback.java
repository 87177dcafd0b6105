// Stand-in: a renamed listener of a session's enabled state.
package unnamed;

public abstract class SessionCallback {
    public abstract void onStateChanged(boolean enabled);
}
