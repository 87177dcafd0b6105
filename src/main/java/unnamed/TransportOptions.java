/*
 * Holds a secure flag and a settings callback and writes both into a TransportRequest node.
 * getRequest writes them into a new node, and setRequest overwrites them in an existing one.
 */
package unnamed;

public final class TransportOptions extends CommandHandler {
    public final boolean secure;
    public final Callback3 settings;

    public TransportOptions(Callback3 settings, boolean secure) {
        this.secure = secure;
        this.settings = settings;
    }

    @Override
    public final Node getRequest() {
        TransportRequest request = new TransportRequest();
        request.secure = secure;
        request.settings = settings;
        return request;
    }

    @Override
    public final void setRequest(Node node) {
        // The node must be a TransportRequest; any other node type causes a ClassCastException.
        TransportRequest request = (TransportRequest) node;
        request.secure = secure;
        request.settings = settings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TransportOptions)) {
            return false;
        } else {
            TransportOptions options = (TransportOptions) other;
            if (secure != options.secure) {
                return false;
            } else {
                // Settings are compared by reference, so two options holding distinct but
                // equivalent callbacks are not equal.
                return settings == options.settings;
            }
        }
    }

    @Override
    public final int hashCode() {
        int secureHash = Boolean.hashCode(secure);
        // The hash combines the secure flag and settings with factor 31.
        return 31 * secureHash + settings.hashCode();
    }
}
