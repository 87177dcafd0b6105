package unnamed;

/** A connection profile; higher priority is tried first. */
public class ConnectProfile {
    public final int priority;

    public ConnectProfile(int priority) {
        this.priority = priority;
    }
}
