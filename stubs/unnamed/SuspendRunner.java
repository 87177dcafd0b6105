// Stand-in: a renamed kotlinx worker loop: runs the blocks sent to it one at a time, until its coroutine is cancelled (it never returns).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public class SuspendRunner {
    public final Channel<Function0> tasks = ChannelKt.Channel(Channel.UNLIMITED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    public Object run(Object unused, Continuation continuation) {
        ResumableCall frame = continuation instanceof ResumableCall && (((ResumableCall) continuation).label & Integer.MIN_VALUE) != 0
                ? (ResumableCall) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCall(this, continuation);
        }
        Object result = frame.result;
        if (frame.label > 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            kotlin.ResultKt.throwOnFailure(result);
            if (frame.label == 1) {
                ((Function0) result).invoke();
            }
            frame.label = 1;
            result = tasks.receive(frame);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
    }
}
