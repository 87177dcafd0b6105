/*
 * Clipboard callback that keeps the ClipboardProvider passed in and returns it from getOwner.
 */
package unnamed;

public final class DelegatingClipboardCallback implements ClipboardCallback {

    public final ClipboardProvider delegate;
    public DelegatingClipboardCallback(final ClipboardProvider delegate) {
        this.delegate = delegate;
    }

    public ClipboardProvider getOwner() {
        return delegate;
    }
}
