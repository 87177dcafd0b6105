/*
 * Resumes a suspended ElementHost.execute call: invokeSuspend stores the result, sets the top bit
 * of label and re-enters execute with this object, whose dispatcher, job and label fields stay
 * with it across suspensions.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public final class SuspendStepContinuation extends BaseContinuation {
    public CoroutineDispatcher dispatcher;
    public Job job;
    public Object result;
    public int label;
    public final ElementHost host;

    public SuspendStepContinuation(ElementHost host, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.execute(this);
    }
}
