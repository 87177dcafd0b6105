// Stand-in: a renamed kotlinx channel segment whose slot at an index is cancelled in a coroutine context.
package unnamed;

public interface SegmentSlot {
    void onCancellation(int index, kotlin.coroutines.CoroutineContext context);
}
