// Stand-in for the renamed Compose ScrollingLogic (extending ScrollingLogic): one axis of a scrollable, its offset within
// [0, maxValue], and the scroll, fling-release and axis helpers the scroll coroutines call.
package unnamed;

public class ScrollLogic extends ScrollingLogic {
    public float offset;
    public float maxValue = Float.POSITIVE_INFINITY;
    public ScrollPriority lastPriority;

    public ScrollLogic(boolean vertical, boolean reverse) {
        super(vertical, reverse, () -> Boolean.TRUE);
    }

    /** Scrolls by delta within the range; gives what was consumed. */
    public float scrollBy(float delta) {
        float next = Math.max(0f, Math.min(maxValue, offset + h(delta)));
        float consumed = next - offset;
        offset = next;
        return h(consumed);
    }

    /** Runs action as one scroll of the given priority. */
    public Object scroll(ScrollPriority priority, ScrollByAction action, Object completion) {
        lastPriority = priority;
        action.applyTo(this);
        return kotlin.Unit.INSTANCE;
    }

    /** The end of a drag with velocity (packed x, y); the stand-in settles where the drag left it. */
    public Object release(long velocity, boolean isFling, Object completion) {
        return kotlin.Unit.INSTANCE;
    }

    /** The axis component of a packed offset or velocity. */
    public float axisValue(long packed) {
        return g(packed);
    }
}
