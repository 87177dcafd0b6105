// Stand-in for the renamed Compose PathNode: a path command (BitFlags says whether it is a curve or a quad).
// Stand-in: a renamed alias of BitFlags (the Compose PathNode base).
package unnamed;

public abstract class PathSegment extends BitFlags {
    public PathSegment(int flags) {
        super(flags);
    }
}
