// Stand-in for the renamed Compose Shape: makes the outline for a size, layout direction and density.
package unnamed;

public interface OutlineFactory {
    Object create(long size, Object layoutDirection, Object density);
}
