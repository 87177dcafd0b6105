package unnamed;

/** Listener of {@link EventSource} that receives {@link ControlEvent} values. */
public interface ControlListener extends EventSource {
    /**
     * Called with each ControlEvent that the source delivers.
     */
    void onEvent(ControlEvent o);
}
