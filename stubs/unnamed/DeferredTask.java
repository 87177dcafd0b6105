// Stand-in for a renamed runnable (kind chosen at construction); kind 4 registers a task with its lifecycle on the view's thread.
package unnamed;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Task task;
    public final Callback2 lifecycle;

    public DeferredTask(int kind, Task task, Callback2 lifecycle) {
        this.kind = kind;
        this.task = task;
        this.lifecycle = lifecycle;
    }

    @Override
    public void run() {
        if (kind == 4 && task.callback == null) {
            task.callback = lifecycle;
            lifecycle.a(task);
        }
    }
}
