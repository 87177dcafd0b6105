/*
 * KeyedPriority subclass that passes its clock and maxAhead straight to its parent.
 */
package unnamed;

public final class FixedSizeNode extends KeyedPriority {
    public FixedSizeNode(final ElapsedClock clock, final int maxAhead) {
        super(clock, maxAhead);
    }
}
