// Stand-in for the renamed Compose Transition.DeferredAnimation: its holder is set once the animation is first read.
package unnamed;

public class DeferredAnimation {
    public final AnimationTarget target;
    public final DeferredSpec spec;
    public final String label;
    public final ObservableState state = new ObservableState(null, null);

    public DeferredAnimation(AnimationTarget target, DeferredSpec spec, String label) {
        this.target = target;
        this.spec = spec;
        this.label = label;
    }
}
