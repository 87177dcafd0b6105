// Stand-in for a renamed holder of kotlin's COROUTINE_SUSPENDED marker.
// Stand-in: the coroutine "suspended" marker under a renamed holder.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
