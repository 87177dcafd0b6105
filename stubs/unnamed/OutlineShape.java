// Stand-in for Compose's Shape.
package unnamed;

public interface OutlineShape {
}
