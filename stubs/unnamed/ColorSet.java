// Stand-in for the renamed Compose Shape as the indicator box outlines with it.
package unnamed;

public interface ColorSet {
}
