// Stand-in: the renamed androidx.arch.core SafeIterableMap entry as its iterators walk it: links to the next and previous node.
package unnamed;

public class ListNode {
    public ListNode next;
    public ListNode previous;
}
