/*
 * A back-navigation callback that starts disabled and acts only on a completed back press, which
 * it forwards to the host's callbacks.onBack. Start, progress and cancel events are ignored,
 * except that a null started event throws.
 */
package unnamed;

public final class ListenerAdapter extends BackCallbackBase {
    public final BackHost host;

    public ListenerAdapter(BackHost host, BackHandlerInfo info) {
        this.host = host;
        this.info = info;
        this.enabled = false;
    }

    @Override
    public final void handleOnBackCancelled() {
    }

    @Override
    public final void handleOnBackProgressed(BackEvent backEvent) {
    }

    @Override
    public final void handleOnBackStarted(BackEvent backEvent) {
        backEvent.getClass();
    }

    @Override
    public final void handleOnBackPressed() {
        this.host.callbacks.onBack();
    }
}
