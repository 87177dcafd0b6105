// Stand-in for the renamed Compose child transition: its state and spec follow the parent's start and target.
package unnamed;

public class TransitionHolder {
    public final AnimationTarget parent;
    public Object initial;
    public final NodeHolder2 node;
    public final DeferredSpec spec;
    public Object target;
    public Callback4 animationSpec;

    public TransitionHolder(AnimationTarget parent, Object initial, NodeHolder2 node, DeferredSpec spec) {
        this.parent = parent;
        this.initial = initial;
        this.node = node;
        this.spec = spec;
    }

    public void start(Object initial, Object target, Callback4 animationSpec) {
        this.initial = initial;
        update(target, animationSpec);
    }

    public void update(Object target, Callback4 animationSpec) {
        this.target = target;
        this.animationSpec = animationSpec;
    }
}
