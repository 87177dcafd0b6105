// Stand-in for the renamed pooled session: its lock, whether it closed, and the pool of weakly held slots.
package unnamed;

public final class ScopedSession {
    public final Object lock = new Object();
    public boolean closed;
    public final ObjectPool pool = new ObjectPool();
    public final SessionConfig config;
    public final SessionListener listener;

    public ScopedSession(SessionConfig config, SessionListener listener) {
        this.config = config;
        this.listener = listener;
    }
}
