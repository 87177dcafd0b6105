/*
 * Works out the transition setting for a visibility state segment of an EnterExitNode. The mode
 * chosen at construction picks which of two lookups resolve runs.
 */
package unnamed;

public final class StateValueResolver extends AbstractFunction implements Callback3 {
    public final int resolutionMode;
    public final EnterExitNode owner;

    public StateValueResolver(EnterExitNode owner, int i) {
        super(1);
        this.resolutionMode = i;
        this.owner = owner;
    }

    @Override
    public final Object resolve(Object obj) {
        int i = this.resolutionMode;
        VisibilityPhase postExit = VisibilityPhase.PostExit;
        VisibilityPhase visible = VisibilityPhase.Visible;
        VisibilityPhase preEnter = VisibilityPhase.PreEnter;
        EnterExitNode node = this.owner;
        // Mode 0 checks PreEnter to Visible first, then Visible to PostExit.
        switch (i) {
            case 0: {
                StateSegment segment = (StateSegment) obj;
                AnimationSpec spec = null;
                if (!segment.matches(preEnter, visible)) {
                    if (segment.matches(visible, postExit)) {
                        TransitionData exitData = node.exit.data;
                    } else {
                        spec = TransitionDefaults.DEFAULT_SPEC;
                    }
                }
                return spec == null ? TransitionDefaults.DEFAULT_SPEC : spec;
            }
            default: {
                StateSegment segment = (StateSegment) obj;
                Object result;
                // PreEnter to Visible uses the spec of the enter change, and Visible to PostExit
                // uses the spec of the exit change. Any other segment, or a transition with no
                // change, gives DEFAULT_VALUE.
                if (segment.matches(preEnter, visible)) {
                    TransitionChange change = node.enter.data.change;
                    result = change != null ? change.spec : TransitionDefaults.DEFAULT_VALUE;
                } else if (segment.matches(visible, postExit)) {
                    TransitionChange change = node.exit.data.change;
                    result = change != null ? change.spec : TransitionDefaults.DEFAULT_VALUE;
                } else {
                    result = TransitionDefaults.DEFAULT_VALUE;
                }
                return result;
            }
        }
    }
}
