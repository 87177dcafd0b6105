// Stand-in for a renamed kotlinx.coroutines.DisposableHandle: it hands on to a real one.
package unnamed;

public interface Releasable extends kotlinx.coroutines.DisposableHandle {
}
