// Stand-in: Compose's EnterTransition / ExitTransition under a renamed name: a holder of its transition data.
package unnamed;

public final class VisibilityTransition {
    public final TransitionData data;

    public VisibilityTransition(TransitionData data) {
        this.data = data;
    }
}
