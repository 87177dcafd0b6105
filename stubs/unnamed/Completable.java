// Stand-in: kotlinx.coroutines' CompletableDeferred under a renamed name, as a completion handler completes it.
package unnamed;

public interface Completable extends kotlinx.coroutines.CompletableDeferred<Object> {
}
