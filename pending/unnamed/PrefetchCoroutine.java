/*
 * Launches two child coroutines in the scope it is invoked with: one built from the repository,
 * settings and logger, and one built from the repository and clock. invoke makes a fresh instance
 * through create, which stores the scope in L$0, and then runs invokeSuspend, which reads that
 * scope back and launches both children in order. Its own result is whatever the second launch
 * call returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PrefetchCoroutine extends SuspendLambda implements Callback4 {
    public Object L$0;
    public final WriteChunkAction clock;
    public final DispatchLambda2 logger;
    public final Repository repository;
    public final LayoutNode settings;

    public PrefetchCoroutine(Repository repository, LayoutNode settings, DispatchLambda2 logger, WriteChunkAction clock, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.settings = settings;
        this.logger = logger;
        this.clock = clock;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        PrefetchCoroutine prefetchCoroutine = new PrefetchCoroutine(this.repository, this.settings, this.logger, this.clock, continuation);
        // The scope is kept in L$0 so that invokeSuspend can read it when this new instance runs.
        prefetchCoroutine.L$0 = scope;
        return prefetchCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((PrefetchCoroutine) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption value stops the run here, before either child is launched.
        Checks.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        ComposeUtilsKt.launchCoroutine$default(coroutineScope, null, new RepositoryCoroutine(this.repository, this.settings, this.logger, null, 4), 3);
        return ComposeUtilsKt.launchCoroutine$default(coroutineScope, null, new ClockCoroutine(this.repository, this.clock, null, 10), 3);
    }
}
