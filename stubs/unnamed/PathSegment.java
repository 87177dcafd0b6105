// Stand-in: a renamed alias of BitFlags (the Compose PathNode base).
package unnamed;

public abstract class PathSegment extends BitFlags {
    public PathSegment(int flags) {
        super(flags);
    }
}
