// Stand-in: the renamed androidx.arch.core SupportRemove: an iterator told of a node removed from the map while it walks.
package unnamed;

public abstract class RemovalListener {
    public abstract void onEntryRemoved(ListNode node);
}
