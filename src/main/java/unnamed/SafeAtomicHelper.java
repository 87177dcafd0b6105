/*
 * Lock-based form of the updates that Box declares. Each of the three compare-and-set methods
 * locks the AsyncOwner, compares one field by reference with the expected value, replaces it only
 * on a match, and reports whether it did. setNext and setThread write their fields without
 * locking.
 */
package unnamed;

public final class SafeAtomicHelper extends Box {
    @Override
    public final void setNext(final WaiterNode waiterNode, final WaiterNode next) {
        waiterNode.next = next;
    }

    @Override
    public final void setThread(final WaiterNode waiterNode, final Thread thread) {
        waiterNode.thread = thread;
    }

    // Replaces the expected state with the cleared marker
    @Override
    public final boolean casWaiters(final AsyncOwner asyncOwner, final WaiterState waiterState) {
        final WaiterState cleared = WaiterState.CLEARED;
        boolean b = false;
        synchronized (asyncOwner) {
            // The comparison is by reference, so an equal but distinct state does not match.
            if (asyncOwner.state == waiterState) {
                asyncOwner.state = cleared;
                b = true;
            }
            return b;
        }
    }

    @Override
    public final boolean casListeners(final AsyncOwner asyncOwner, final Object o, final Object value) {
        boolean b = false;
        synchronized (asyncOwner) {
            if (asyncOwner.value == o) {
                asyncOwner.value = value;
                b = true;
            }
            return b;
        }
    }

    @Override
    public final boolean casNext(final AsyncOwner asyncOwner, final WaiterNode waiterNode, final WaiterNode head) {
        boolean b = false;
        synchronized (asyncOwner) {
            if (asyncOwner.head == waiterNode) {
                asyncOwner.head = head;
                b = true;
            }
            return b;
        }
    }
}
