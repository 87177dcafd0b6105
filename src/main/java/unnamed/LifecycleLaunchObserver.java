package unnamed;

import kotlin.Unit;

/**
 * Observer that launches a coroutine on one lifecycle event, cancels it on another
 * and signals the destroy callback when the lifecycle is destroyed.
 */
public final class LifecycleLaunchObserver implements jj0 {
    public final LifecycleEvent startEvent;   // event that starts the coroutine job
    public final StateHolder jobHolder;       // holds the running job
    public final ys scope;
    public final LifecycleEvent stopEvent;    // event that cancels the coroutine job
    public final Controller destroyCallback;
    public final jq0 composition;
    public final SuspendBlock coroutineContext;

    public LifecycleLaunchObserver(LifecycleEvent startEvent, StateHolder jobHolder,
                                   ys scope, LifecycleEvent stopEvent,
                                   Controller destroyCallback,
                                   jq0 composition, SuspendBlock coroutineContext) {
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.destroyCallback = destroyCallback;
        this.composition = composition;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void e(LifecycleSource source, LifecycleEvent event) {
        // Returns right after launching, so a start event never also cancels a job or reaches the
        // destroy handling.
        if (event == startEvent) {
            jobHolder.value = ThrowableHelper.launchCoroutine(scope, null,
                    new LaunchCoroutine(composition, coroutineContext, null, 8), 3);
            return;
        }
        // A stop event before any start finds no job; the holder is cleared either way.
        if (event == stopEvent) {
            kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) jobHolder.value;
            if (job != null) job.cancel(null);
            jobHolder.value = null;
        }
        // This is checked after the stop handling, so when the stop event is ON_DESTROY, the job
        // is cancelled before the callback runs.
        if (event == LifecycleEvent.ON_DESTROY) {
            destroyCallback.invoke(Unit.INSTANCE);
        }
    }
}
