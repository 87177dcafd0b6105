// Stand-in for the renamed Compose DisposableEffect implementation: runs the effect once remembered, disposes its result when forgotten.
package unnamed;

public final class DisposableEffect implements PriorityKey {
    public final Callback3 effect;
    public Object result;

    public DisposableEffect(Callback3 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = effect.invoke(DisposableScope.INSTANCE);
    }

    @Override
    public void onForgotten() {
        if (result instanceof DisposableResult) ((DisposableResult) result).dispose();
        result = null;
    }

    @Override
    public void onAbandoned() {
    }
}
