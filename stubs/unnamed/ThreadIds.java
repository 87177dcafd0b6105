// Stand-in: the current thread's id.
package unnamed;

public final class ThreadIds {
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
