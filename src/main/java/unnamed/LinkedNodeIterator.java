/*
 * Iterates linked ListNodes from cursor through last inclusive, following next when direction is 0
 * and previous otherwise. It repairs both ends when onEntryRemoved reports a removed node. hasNext
 * only tests cursor, so next must follow a true hasNext.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends RemovalListener implements Iterator {
    public final int direction;
    public ListNode last;
    public ListNode cursor;

    public LinkedNodeIterator(ListNode start, ListNode end, int i) {
        this.direction = i;
        this.last = end;
        this.cursor = start;
    }

    @Override
    public final void onEntryRemoved(ListNode h) {
        ListNode p0 = this.last;
        ListNode p1 = null;
        // Removing the node that is both cursor and last ends iteration.
        if (p0 == h && h == this.cursor) {
            this.cursor = null;
            this.last = null;
            p0 = null;
        }
        if (p0 == h) {
            // The end marker moves one step against the iteration direction
            switch (this.direction) {
                case 0:
                    p0 = p0.previous;
                    break;
                default:
                    p0 = p0.next;
                    break;
            }
            this.last = p0;
        }
        ListNode p02 = this.cursor;
        // A removed cursor advances one step unless it was the end or no end remains. For example,
        // going forward over A, B, C with cursor B and last C, removing B makes C the cursor.
        if (p02 == h) {
            if (p02 != p0 && p0 != null) {
                p1 = step(p02);
            }
            this.cursor = p1;
        }
    }

    public final ListNode step(ListNode p) {
        switch (this.direction) {
            case 0:
                return p.next;
            default:
                return p.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor != null;
    }

    @Override
    public final Object next() {
        ListNode p0 = this.cursor;
        ListNode p2 = this.last;
        this.cursor = p0 != p2 && p2 != null ? step(p0) : null;
        return p0;
    }
}
