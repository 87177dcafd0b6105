// Stand-in: the renamed key type of a LinkedMapEntry.
package unnamed;

public interface EntryKey {
}
