// Stand-in: a thread waiting on a future, in the second renamed copy of the future's atomic helper.
package unnamed;

public class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
