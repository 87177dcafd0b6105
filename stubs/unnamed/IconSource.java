// Stand-in: where an item's icon comes from (no member is called).
// Stand-in for the renamed icon type a LabeledItem holds.
package unnamed;

public interface IconSource {
}
