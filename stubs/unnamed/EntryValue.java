// Stand-in: the renamed value type of a LinkedMapEntry.
package unnamed;

public interface EntryValue {
}
