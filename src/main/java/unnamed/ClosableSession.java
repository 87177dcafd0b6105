package unnamed;

/** A session that its last user closes. */
public interface ClosableSession {
    void close();
}
