// Stand-in: a thread waiting on a future (androidx.concurrent AbstractFuture.Waiter) under a renamed name.
package unnamed;

public class Waiter {
    public volatile Thread thread;
    public volatile Waiter next;
}
