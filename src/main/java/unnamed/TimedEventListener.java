/*
 * A timed event listener with defaults: it is not enabled and not paused, and it takes its delay
 * from DelayDefaults. Implementations supply onFlush and dispatch; both reset and onReset run
 * onFlush.
 */
package unnamed;

public interface TimedEventListener extends Resettable {

    default boolean isEnabled() {
        return false;
    }

    void onFlush();

    default void onReset() {
        onFlush();
    }

    default boolean isPaused() {
        return false;
    }

    default long getDefaultDelay() {
        int kind = DelayDefaults.kind;
        return DelayDefaults.value;
    }

    @Override
    default void reset() {
        // Resetting through Resettable has the same effect as onReset.
        onFlush();
    }

    void dispatch(TouchEventState touchEventState, LaunchPhase launchPhase, long time);
}
