// Stand-in for a merged helper class of the build; here its Kotlin stdlib / kotlinx roles (listOf, index overflow, Flow.toList).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ListFactory {
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List of(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List E(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void T() {
        CollectionsKt.throwIndexOverflow();
    }

    // suspend fun Flow.toList(results): the frame SuspendStateMachine keeps results between resumptions.
    public static Object collectResults(Flow flow, ArrayList results, Continuation completion) {
        SuspendStateMachine frame;
        if (completion instanceof SuspendStateMachine && (((SuspendStateMachine) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendStateMachine) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendStateMachine(completion);
        }
        if (frame.state == 0) {
            ResultKt.throwOnFailure(frame.value);
            frame.results = results == null ? new ArrayList() : results;
            frame.state = 1;
            if (FlowKt.toCollection(flow, frame.results, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(frame.value);
        }
        return frame.results;
    }
}
