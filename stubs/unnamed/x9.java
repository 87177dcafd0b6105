// Stand-in: an animated content's disposable effect under an obfuscated name: when a shown content leaves, its state is no longer visible nor sized.
package unnamed;

public final class x9 implements r70, DisposableResult {
    public final SnapshotStateList visible;
    public final Object key;
    public final AnimatedContentTransitionScope scope;
    public final int kind;

    public x9(SnapshotStateList visible, Object key, AnimatedContentTransitionScope scope, int kind) {
        this.visible = visible;
        this.key = key;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object i(Object effectScope) {
        return this;
    }

    @Override
    public void dispose() {
        visible.remove(key);
        scope.c.remove(key);
    }
}
