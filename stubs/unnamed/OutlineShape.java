// Stand-in for the renamed Compose Shape (what borders and backgrounds outline); ColorSet is its wider name.
// Stand-in for Compose's Shape.
package unnamed;

public interface OutlineShape extends ColorSet {
}
