// Stand-in: a renamed Compose drag-and-drop event: the platform DragEvent it carries; as ContinuationWrapper's owner, a flow collector (DistinctCollector).
package unnamed;

import android.view.DragEvent;

public interface EventHandle {
    DragEvent dragEvent();

    /** A flow collector's emit (DistinctCollector); a plain event collects nothing. */
    default Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("Not a flow collector");
    }
}
