// Stand-in: the fields of a future (androidx.concurrent AbstractFuture) that its atomic helper updates.
package unnamed;

public class FutureState {
    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;
}
