// Stand-in: Compose's Transition.Segment under a renamed name: a transition from one state to another.
package unnamed;

public interface StateSegment {
    Object getInitialState();

    Object getTargetState();

    /** isTransitioningTo: this segment goes from initial to target. */
    default boolean matches(Object initial, Object target) {
        return initial == getInitialState() && target == getTargetState();
    }
}
