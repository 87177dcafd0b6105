// Stand-in: the renamed kotlinx distinctUntilChanged collector (ContinuationWrapper resumes its emit through EventHandle): emits a value downstream only when it differs from the last one.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class DistinctCollector implements EventHandle, FlowCollector {
    public final FlowCollector downstream;
    public final CapturedValue previous = new CapturedValue();

    public DistinctCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        ContinuationWrapper frame = continuation instanceof ContinuationWrapper && (((ContinuationWrapper) continuation).pending & Integer.MIN_VALUE) != 0
                ? (ContinuationWrapper) continuation : null;
        if (frame != null) {
            frame.pending -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWrapper(this, continuation);
        }
        Object result = frame.result;
        if (frame.pending == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // Unlike kotlinx, which always emits the first value, this drops a first value equal
            // to the initial previous.value.
            if (Equality.areEqual(previous.value, value)) {
                return kotlin.Unit.INSTANCE;
            }
            previous.value = value;
            frame.captured = previous;
            frame.pending = 1;
            if (downstream.emit(value, frame) == CoroutineState.COROUTINE_SUSPENDED) {
                return CoroutineState.COROUTINE_SUSPENDED;
            }
        } else if (frame.pending == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public android.view.DragEvent dragEvent() {
        return null;
    }
}

