// Stand-in for the Compose Recomposer as a root CompositionContext: composes and recomposes CompositionRoots; no movable content or inspection.
package unnamed;

import java.util.Set;

/**
 * Unlike the Compose Recomposer, which runs composition and tracks its state, this stub only
 * passes content to the root in a, and k marks the root group dirty and schedules it; the other
 * overrides do nothing or return fixed values.
 */
public final class RootContext extends CompositionContext {
    public final CompositionRoot root;

    public RootContext(CompositionRoot root) {
        this.root = root;
    }

    @Override public void a(cq composition, uo content) { ((CompositionRoot) composition).setContent(content); }
    @Override public void b() { }
    @Override public boolean c() { return false; }
    @Override public boolean d() { return false; }
    @Override public boolean e() { return false; }
    @Override public long f() { return 0L; }
    @Override public wp g() { return root; }
    @Override public yx0 h() { return root.locals; }
    @Override public kotlin.coroutines.CoroutineContext i() { return root.x.effectContext.context; }
    @Override public boolean j() { return false; }

    @Override
    public void k(cq composition) {
        ((CompositionRoot) composition).x.rootGroup.dirty = true;
        ((CompositionRoot) composition).schedule();
    }

    @Override public MovableContentState l(MovableContentStateReference reference) { return null; }
    @Override public void m(Set table) { }
    @Override public void n(Composer2 composer) { }
    @Override public void o(cq composition) { }
    @Override public ik p(k7 reference) { return null; }
    @Override public void q() { }
    @Override public void r(Composer2 composer) { }
    @Override public void s(cq composition) { }
}
