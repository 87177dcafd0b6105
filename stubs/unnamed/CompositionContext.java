// Stand-in for Compose's CompositionContext: what a composition asks of its parent.
package unnamed;

import java.util.Set;

public abstract class CompositionContext {
    /** Composes content into composition for the first time. */
    public abstract void a(cq composition, uo content);

    public abstract void b();

    public abstract boolean c();

    public abstract boolean d();

    public abstract boolean e();

    public abstract long f();

    /** The composition this context belongs to. */
    public abstract wp g();

    /** The composition locals this context provides. */
    public abstract yx0 h();

    /** The coroutine context effects run in. */
    public abstract kotlin.coroutines.CoroutineContext i();

    public abstract boolean j();

    /** Schedules composition to compose again. */
    public abstract void k(cq composition);

    public abstract MovableContentState l(MovableContentStateReference reference);

    public abstract void m(Set table);

    public abstract void n(Composer2 composer);

    public abstract void o(cq composition);

    public abstract ik p(k7 reference);

    public abstract void q();

    public abstract void r(Composer2 composer);

    public abstract void s(cq composition);
}
