// Stand-in: a future's waiter-list state, with the marker it takes once cleared.
package unnamed;

public class WaiterState {
    public static final WaiterState CLEARED = new WaiterState();
}
