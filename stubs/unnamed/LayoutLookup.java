// Stand-in for the renamed lookup a focus target node asks for its rectangle in given coordinates.
package unnamed;

public interface LayoutLookup {
    Object lookup(TimelineSource coordinates);
}
