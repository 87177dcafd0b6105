// Stand-in: the renamed Compose Path() factory.
package unnamed;

public final class PathFactory {
    public static PathHandle create() {
        return new PathHandle();
    }
}
