package unnamed;

/** What DelayedOnceAction calls once its delay has passed. */
public interface TimeoutHandler {
    void onTimeout();
}
