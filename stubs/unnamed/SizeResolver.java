// Stand-in for the renamed interface of a node that resolves a rectangle (and its packed size) in given coordinates.
package unnamed;

public interface SizeResolver {
    long sizeOf(TimelineSource coordinates);

    Result resolve(TimelineSource coordinates);
}
