/*
 * Builds applier node storage for a session, with a session monitor as its behaviour and empty
 * item, delta and registry collections, then attaches itself to that storage.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SessionHolder extends SessionCallback {
    public final ApplierNodes holder;

    public SessionHolder(Session session) {
        SessionMonitor mon = new SessionMonitor(session);
        ApplierNodes nodes = new ApplierNodes();
        nodes.behaviour = mon;
        nodes.items = new NodeList();
        new LinkedHashSet<>();
        nodes.delta = new LinkedHashSet<>();
        nodes.registry = new LinkedHashSet<>();
        nodes.attach(this);
        this.holder = nodes;
    }

    public final void onStateChanged(boolean enabled) {
    }
}
