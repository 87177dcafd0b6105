// Stand-in for renamed persistent-collection index helpers.
package unnamed;

public class IndexUtils {
    /** The 5-bit trie index of index at the level given by shift. */
    public static int shiftedIndex(int index, int shift) {
        return (index >> shift) & 31;
    }

    /** The text style with its direction resolved for layoutDirection. */
    public static sk1 withDirection(sk1 style, nh0 layoutDirection) {
        return style.withDirection(layoutDirection);
    }


    /** The saved-state registry owner set on view or its nearest parent (androidx ViewTreeSavedStateRegistryOwner). */
    public static androidx.savedstate.SavedStateRegistryOwner findSavedStateOwner(android.view.View view) {
        return androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view);
    }

    /** Waits for job (when there is one) to finish, then returns what parent supplies (a suspend call; its frame is ContinuationState). */
    public static Object process(Supplier parent, kotlinx.coroutines.Job job, kotlin.coroutines.Continuation continuation) {
        ContinuationState frame = continuation instanceof ContinuationState && (((ContinuationState) continuation).stateFlags & Integer.MIN_VALUE) != 0
                ? (ContinuationState) continuation : null;
        if (frame != null) {
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState(continuation);
        }
        if (frame.stateFlags == 0) {
            kotlin.ResultKt.throwOnFailure(frame.input);
            if (job != null) {
                frame.parent = parent;
                frame.stateFlags = 1;
                if (job.join(frame) == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
            }
        } else if (frame.stateFlags == 1) {
            kotlin.ResultKt.throwOnFailure(frame.input);
            parent = frame.parent;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return parent.get();
    }
}
