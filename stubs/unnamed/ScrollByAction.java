// Stand-in for the renamed scroll block that scrolls by a packed offset's axis part.
package unnamed;

public final class ScrollByAction {
    public final long delta;

    public ScrollByAction(long delta, Object completion) {
        this.delta = delta;
    }

    public void applyTo(ScrollLogic logic) {
        logic.scrollBy(logic.axisValue(delta));
    }
}
