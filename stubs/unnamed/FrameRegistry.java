// Stand-in for the renamed frame clock that keeps its frame callbacks under a lock.
package unnamed;

public class FrameRegistry {
    public final Object lock = new Object();
    public final java.util.ArrayList<Object> callbacks = new java.util.ArrayList<>();
}
