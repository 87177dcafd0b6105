// Stand-in: the renamed Compose animation-spec base type.
package unnamed;

public interface ComposableElement {
}
