// Stand-in: the renamed Compose layout-direction type (LayoutDirection is one).
package unnamed;

public interface Direction {
}
