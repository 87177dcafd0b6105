// Stand-in for the renamed Compose Transition: moves from its current state to the target it is bound to; child animations and transitions join it while composed.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public class AnimationTarget {
    public final WrapKeySpec transitionState;
    public final Object parent;
    public final String label;
    public Object current;
    public final ArrayList children = new ArrayList();

    public AnimationTarget(WrapKeySpec transitionState, Object parent, String label) {
        this.transitionState = transitionState;
        this.parent = parent;
        this.label = label;
        this.current = transitionState.value;
    }

    /** Sets the target state; the state left becomes the current one until the next bind. */
    public void bind(Object target, Composer2 composer, int changed) {
        current = transitionState.value;
        transitionState.value = target;
    }

    public boolean isActive() {
        return !Objects.equals(current, transitionState.value);
    }

    public Segment getState() {
        return new Segment(current, transitionState.value);
    }

    /** The states a transition moves between. */
    public static final class Segment {
        public final Object start;
        public final Object end;

        public Segment(Object start, Object end) {
            this.start = start;
            this.end = end;
        }

        public Object getStart() {
            return start;
        }

        public Object getEnd() {
            return end;
        }
    }
}
