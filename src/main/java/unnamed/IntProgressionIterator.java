/*
 * Iterates an arithmetic progression of ints from first to last with a fixed step. The constructor
 * decides from the sign of step whether any element exists, and nextInt returns the current value
 * and advances, with next boxing it.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, ElementCollection {
    public boolean hasNextFlag;
    public int next;
    public final int step;
    public final int last;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements;
        if (this.step > 0) {
            if (first <= last) {
                hasElements = true;
            } else {
                hasElements = false;
            }
        } else if (first >= last) {
            hasElements = true;
        } else {
            hasElements = false;
        }

        this.hasNextFlag = hasElements;
        // An empty progression parks next at last with the flag false, so the first nextInt call
        // throws.
        this.next = this.hasNextFlag ? first : this.last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    /**
     * Iteration ends only when next equals last exactly, so last must be reachable by adding step:
     * with first 1, last 7 and step 3 it yields 1, 4 and 7, clears the flag, and then throws.
     */
    public final int nextInt() {
        int value = this.next;
        if (value == this.last) {
            if (this.hasNextFlag) {
                this.hasNextFlag = false;
                return value;
            }
            Checks.throwNoSuchElement();
            return 0;
        }

        this.next = this.step + value;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
