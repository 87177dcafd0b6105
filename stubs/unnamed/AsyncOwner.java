// Stand-in: the fields of a future that the second renamed copy of its atomic helper updates.
package unnamed;

public class AsyncOwner {
    public volatile WaiterState state;
    public volatile Object value;
    public volatile WaiterNode head;
}
