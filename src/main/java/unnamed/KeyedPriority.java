/*
 * Immutable pairing of a PriorityKey with an integer priority.
 */
package unnamed;

public class KeyedPriority {
  public final PriorityKey key;
  public final int priority;

  public KeyedPriority(PriorityKey key, int priority) {
    this.key = key;
    this.priority = priority;
  }
}
