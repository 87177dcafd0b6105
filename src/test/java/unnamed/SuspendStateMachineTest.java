/*
 * Drives ListFactory.collectResults through one suspension by hand. The flow emits one value,
 * parks the continuation it was given and returns COROUTINE_SUSPENDED, and the first call must
 * return that same marker. Resuming the parked continuation then finishes collection and delivers
 * the collected list to the caller's resumeWith.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import org.junit.Test;

public class SuspendStateMachineTest {
    @Test
    public void resumedFrameRunsCollectToTheResult() {
        // One-element arrays let the lambdas store values that the test reads afterward.
        Continuation[] parked = new Continuation[1];
        Object[] result = new Object[1];
        // Emits one value, then suspends until the test resumes it.
        Flow flow = (collector, continuation) -> {
            collector.emit("a", continuation);
            // This is the continuation collectResults passed in, so resuming it carries
            // collectResults on past its collect call.
            parked[0] = continuation;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        Continuation caller = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };

        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), ListFactory.collectResults(flow, null, caller));
        // Resuming with Unit plays the part of the collect call returning normally.
        parked[0].resumeWith(Unit.INSTANCE);
        // The caller receives a list holding the one emitted value.
        assertEquals(Arrays.asList("a"), result[0]);
    }
}
