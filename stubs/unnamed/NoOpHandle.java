// Stand-in for a renamed kotlinx.coroutines.NonDisposableHandle: a handle with nothing to release.
package unnamed;

public final class NoOpHandle implements ChildAttachment {
    public static final NoOpHandle INSTANCE = new NoOpHandle();

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
