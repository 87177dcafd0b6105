// Stand-in for Compose's measure scope implementation under the name the box placement casts to.
package unnamed;

public abstract class LayoutScopeImpl implements LayoutScope {
}
