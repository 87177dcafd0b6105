package unnamed;

/** The open access session's secret, guarded by lock; cleared only with the same secret (ResumableStep case 10). */
public final class AccessSessionStore {
    public final Object lock = new Object();
    public char[] accessSession;
}
