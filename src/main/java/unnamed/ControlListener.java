package unnamed;

/** Listener of {@link EventSource} that receives {@link ValueEvent} values. */
public interface ControlListener extends EventSource {
    /**
     * Called with each ValueEvent that the source delivers.
     */
    void onEvent(ValueEvent o);
}
