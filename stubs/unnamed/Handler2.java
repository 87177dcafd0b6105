// Stand-in for the owner of a channel operation (a select) whose coroutine context an undelivered element is reported in.
package unnamed;

public class Handler2 {
    public kotlin.coroutines.CoroutineContext context;
    /** As a select waiting on a channel: what it received and the cell it waits in. */
    public volatile Object result;
    public CellSegment segment;
    public int index;
}

