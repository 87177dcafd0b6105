// Stand-in for the renamed WrappedComposition: its composition, the content it shows, the lifecycle it waits on, and whether it was disposed.
package unnamed;

public class Task implements androidx.lifecycle.LifecycleObserver {
    public boolean disposed;
    public uo content;
    public Callback2 callback;
    public cq composition;
}
