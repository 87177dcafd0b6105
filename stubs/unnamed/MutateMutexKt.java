// Stand-in: the renamed Compose MutatorMutex.mutate: runs the state's suspend block while holding its mutex.
package unnamed;

import kotlin.coroutines.Continuation;

public final class MutateMutexKt {
    /**
     * Unlike Compose's MutatorMutex.mutate, this takes no priority and cancels no running
     * mutation; the mutex alone makes blocks wait.
     */
    public static Object mutate(MutateState state, Continuation continuation) {
        ContinuationStateMachine frame = continuation instanceof ContinuationStateMachine
                && (((ContinuationStateMachine) continuation).label & Integer.MIN_VALUE) != 0 ? (ContinuationStateMachine) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationStateMachine(continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                frame.L$0 = state;
                frame.label = 1;
                if (state.mutex.lock(null, frame) == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                state = frame.L$0;
                kotlin.ResultKt.throwOnFailure(result);
                break;
            case 2:
                state = frame.L$0;
                state.mutex.unlock(null);
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            frame.label = 2;
            result = state.block.invoke(frame);
        } catch (Throwable failure) {
            state.mutex.unlock(null);
            throw failure;
        }
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        state.mutex.unlock(null);
        return result;
    }
}
