// Stand-in for the renamed Compose LayoutCoordinates as a position provider takes them.
package unnamed;

public interface LayoutHandle {
}
