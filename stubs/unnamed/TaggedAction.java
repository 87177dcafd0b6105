// Stand-in for the renamed Compose disposable effects that add a deferred animation (27) or a child transition (25) to a transition while composed.
package unnamed;

public final class TaggedAction implements Callback3 {
    public final int kind;
    public final AnimationTarget target;
    public final Object child;

    public TaggedAction(int kind, AnimationTarget target, Object child) {
        this.kind = kind;
        this.target = target;
        this.child = child;
    }

    @Override
    public Object invoke(Object scope) {
        target.children.add(child);
        return (DisposableResult) () -> target.children.remove(child);
    }
}
