// Stand-in for the renamed kotlinx AbstractCoroutine as its scope copies see it: a continuation whose job is a kotlinx Job under the parent's.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class SinkBase implements Continuation {
    public final CompletableJob job;
    public final CoroutineContext context;

    public SinkBase(CoroutineContext parent, boolean initParentJob) {
        this.job = JobKt.Job(initParentJob ? (Job) parent.get(Job.Key) : null);
        this.context = parent.plus(job);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    public boolean isActive() {
        return job.isActive();
    }

    /** The caller's stack frame, when there is one. */
    public at d() {
        return null;
    }

    /** Runs when the coroutine completes with state. */
    public void emitValue(Object state) {
    }

    /** Whether a failed child cancels this coroutine. */
    public boolean canRecover(Throwable cause) {
        return true;
    }
}
