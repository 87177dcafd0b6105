// Stand-in: a renamed suspend lazy value: the first execute awaits its source and keeps the value; later calls return it at once.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

public class SuspendOwner {
    public final Deferred source;
    public Object value = ChannelSymbols.NO_ELEMENT;

    public SuspendOwner(Deferred source) {
        this.source = source;
    }

    public Object execute(Object unused, Continuation continuation) {
        SuspendEntry frame = continuation instanceof SuspendEntry && (((SuspendEntry) continuation).label & Integer.MIN_VALUE) != 0
                ? (SuspendEntry) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendEntry(this, continuation);
        }
        Object result = frame.result;
        SuspendOwner owner = this;
        if (frame.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            if (value != ChannelSymbols.NO_ELEMENT) {
                return value;
            }
            frame.frame = this;
            frame.label = 1;
            result = source.await(frame);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (frame.label == 1) {
            owner = frame.frame;
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        owner.value = result;
        return result;
    }
}
