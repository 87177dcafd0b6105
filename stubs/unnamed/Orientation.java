// Stand-in for the renamed Compose Orientation.
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
