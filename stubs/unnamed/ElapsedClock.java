// Stand-in for the renamed remember observer a FixedSizeNode is keyed by.
package unnamed;

public interface ElapsedClock extends PriorityKey {
}
