// Stand-in for renamed Compose source information without children.
package unnamed;

public final class LeafSourceInfo {
}
