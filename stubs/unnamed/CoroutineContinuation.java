// Stand-in: a renamed kotlin.coroutines.Continuation.
package unnamed;

public interface CoroutineContinuation extends kotlin.coroutines.Continuation<Object> {
}
