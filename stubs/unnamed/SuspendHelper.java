// Stand-in: a renamed animate-to-end: moves a progress to 1 linearly over a duration, in 16 ms frames, handing each value on.
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendHelper {
    /** Moves state.progress from where it is to 1 over durationMillis, calling callback(progress, elapsed ms) each frame. Frame SuspendCallState. */
    public static Object suspendCall(Callback4 callback, long durationMillis, LoadState state, Continuation continuation) {
        SuspendCallState frame = continuation instanceof SuspendCallState && (((SuspendCallState) continuation).label & Integer.MIN_VALUE) != 0
                ? (SuspendCallState) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendCallState(continuation);
        }
        kotlin.ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            frame.callback = callback;
            frame.loadState = state;
            frame.value = state.progress;
            frame.record = new TimedRecord();
            frame.record.value = new long[] {System.nanoTime() / 1_000_000L, durationMillis};
        } else if (frame.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            long[] timing = (long[]) frame.record.value;
            long elapsed = System.nanoTime() / 1_000_000L - timing[0];
            float fraction = timing[1] <= 0 ? 1f : Math.min(1f, elapsed / (float) timing[1]);
            frame.loadState.progress = frame.value + (1f - frame.value) * fraction;
            frame.callback.invoke(frame.loadState.progress, elapsed);
            if (fraction >= 1f) {
                return kotlin.Unit.INSTANCE;
            }
            frame.label = 1;
            if (kotlinx.coroutines.DelayKt.delay(16L, frame) == CoroutineState.COROUTINE_SUSPENDED) {
                return CoroutineState.COROUTINE_SUSPENDED;
            }
        }
    }
}
