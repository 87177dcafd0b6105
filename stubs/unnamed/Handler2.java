// Stand-in for the owner of a channel operation whose coroutine context an undelivered element is reported in.
package unnamed;

public class Handler2 {
    public kotlin.coroutines.CoroutineContext context;
}
