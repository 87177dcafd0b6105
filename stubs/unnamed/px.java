// Stand-in: the renamed Compose drag-and-drop manager role a view's drag listener plays.
package unnamed;

public interface px {
}
