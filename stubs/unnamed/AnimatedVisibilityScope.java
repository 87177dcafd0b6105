// Stand-in: Compose's AnimatedVisibilityScope.
package unnamed;

public interface AnimatedVisibilityScope {
}
