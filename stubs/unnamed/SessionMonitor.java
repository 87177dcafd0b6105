// Stand-in: a renamed watcher of a session; it holds the session it watches.
package unnamed;

public final class SessionMonitor {
    public final Session session;

    public SessionMonitor(Session session) {
        this.session = session;
    }
}
