// Stand-in: a path being built (ComposePath under the name the selection code uses).
package unnamed;

public final class PathBuilder extends ComposePath {
}
