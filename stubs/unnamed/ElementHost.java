// Stand-in: a renamed host that runs its suspend block on its dispatcher within its job, and completes the job after.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;

public class ElementHost {
    public final CoroutineDispatcher dispatcher;
    public final CompletableJob job;
    public final Function2 block;

    public ElementHost(CoroutineDispatcher dispatcher, CompletableJob job, Function2 block) {
        this.dispatcher = dispatcher;
        this.job = job;
        this.block = block;
    }

    public Object execute(Continuation continuation) {
        SuspendStepContinuation frame = continuation instanceof SuspendStepContinuation
                && (((SuspendStepContinuation) continuation).label & Integer.MIN_VALUE) != 0 ? (SuspendStepContinuation) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendStepContinuation(this, continuation);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            frame.dispatcher = dispatcher;
            frame.job = job;
            frame.label = 1;
            result = kotlinx.coroutines.BuildersKt.withContext(dispatcher.plus(job), block, frame);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (frame.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ((CompletableJob) frame.job).complete();
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
