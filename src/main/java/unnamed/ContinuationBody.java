package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** A server call retried: runs the suspend attempt up to tries times, delayMillis apart, until it returns true; true if one did. */
public class ContinuationBody {
    public final Function1 attempt;
    public final int tries;
    public final long delayMillis;

    /** The job event the attempt records, when it records one (the failure report reads its sequence). */
    public final JobEvent record;

    public ContinuationBody(Function1 attempt, int tries, long delayMillis) {
        this(null, attempt, tries, delayMillis);
    }

    public ContinuationBody(JobEvent record, Function1 attempt, int tries, long delayMillis) {
        this.record = record;
        this.attempt = attempt;
        this.tries = tries;
        this.delayMillis = delayMillis;
    }

    /** run under the name the failure report calls (with its frame as a plain argument). */
    public Object execute(Object continuation) {
        return run((Continuation) continuation);
    }

    public Object run(Continuation continuation) {
        ContinuationCallback frame = continuation instanceof ContinuationCallback && (((ContinuationCallback) continuation).suspendFlags & Integer.MIN_VALUE) != 0
                ? (ContinuationCallback) continuation : null;
        if (frame != null) {
            frame.suspendFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationCallback(this, continuation);
        }
        Object result = frame.resultValue;
        if (frame.suspendFlags > 2) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            kotlin.ResultKt.throwOnFailure(result);
            if (frame.suspendFlags == 1) {
                frame.sourceResult = Boolean.TRUE.equals(result) ? 1 : 0;
                if (frame.sourceResult == 1 || frame.index + 1 >= tries) {
                    return frame.sourceResult == 1;
                }
                frame.suspendFlags = 2;
                result = kotlinx.coroutines.DelayKt.delay(delayMillis, frame);
            } else {
                frame.index = frame.suspendFlags == 2 ? frame.index + 1 : 0;
                frame.suspendFlags = 1;
                result = attempt.invoke(frame);
            }
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
    }
}
