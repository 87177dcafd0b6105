// Stand-in: Compose's scrolling logic: a delta on one axis as an offset (x and y as float bits), reversed when the layout is, dispatched to its consumer (which returns what it used).
package unnamed;

public class Transport {
    public boolean vertical = true;
    public boolean reverse;
    public Object scrollScope;
    public Callback3 consumer;

    public long toOffset(float delta) {
        return vertical ? Float.floatToRawIntBits(delta) & 0xFFFFFFFFL : (long) Float.floatToRawIntBits(delta) << 32;
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) (vertical ? offset : offset >>> 32));
    }

    public float reverseIfNeeded(float delta) {
        return reverse ? -delta : delta;
    }

    public long dispatchScroll(Object scope, long offset, int source) {
        return consumer == null ? offset : toOffset(((Number) consumer.invoke(toFloat(offset))).floatValue());
    }

    /**
     * Flings with the velocity available (px/s as an offset): every 16 ms dispatches the distance covered and slows by a
     * tenth, until under 1 px/s (returns 0) or the consumer takes less than offered (returns the velocity left). Frame SuspendContinuation2.
     */
    public Object a(long available, kotlin.coroutines.Continuation continuation) {
        SuspendContinuation2 frame = continuation instanceof SuspendContinuation2 && (((SuspendContinuation2) continuation).label & Integer.MIN_VALUE) != 0
                ? (SuspendContinuation2) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation2(this, continuation);
        }
        kotlin.ResultKt.throwOnFailure(frame.result);
        TimedRecord left;
        if (frame.label == 0) {
            left = new TimedRecord();
            left.value = toFloat(available);
        } else if (frame.label == 1) {
            left = frame.callerState;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            float velocity = (Float) left.value;
            if (frame.label == 1) {
                float delta = velocity * 0.016f;
                float used = toFloat(dispatchScroll(scrollScope, toOffset(delta), 2));
                if (Math.abs(used) < Math.abs(delta) - 0.5f) {
                    return toOffset(velocity);
                }
                velocity *= 0.9f;
                left.value = velocity;
            }
            if (Math.abs(velocity) < 1f) {
                return 0L;
            }
            frame.callerState = left;
            frame.label = 1;
            if (kotlinx.coroutines.DelayKt.delay(16L, frame) == CoroutineState.COROUTINE_SUSPENDED) {
                return CoroutineState.COROUTINE_SUSPENDED;
            }
        }
    }
}

