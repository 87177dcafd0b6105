// Stand-in: the stop-of-scroll dispatch of a scrollable (renamed), one member per method.
package unnamed;

public final class ScrollSupport {
    /** Hands the remaining velocity on as the end of a drag. */
    public static Object dispatch(ScrollLogic logic, long velocity, Object completion) {
        return logic.release(velocity, true, completion);
    }
}
