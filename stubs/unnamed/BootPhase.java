// Stand-in: a renamed start phase; START is the phase before anything has started.
package unnamed;

public enum BootPhase {
    START,
    STARTED
}
