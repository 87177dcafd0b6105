// Stand-in: kotlinx.coroutines' Job under a renamed name, as a completion handler cancels it.
package unnamed;

public interface Cancellable extends kotlinx.coroutines.Job {
    default void cancel() {
        cancel(null);
    }
}
