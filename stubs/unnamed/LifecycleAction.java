// Stand-in for the renamed Compose transition's disposable effect: when the transition leaves the composition, its child animations leave it too.
package unnamed;

public final class LifecycleAction implements Callback3 {
    public final int kind;
    public final AnimationTarget target;

    public LifecycleAction(int kind, AnimationTarget target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope) {
        return (DisposableResult) target.children::clear;
    }
}
