// Stand-in for the renamed icon type a LabeledItem holds.
package unnamed;

public interface IconSource {
}
