// Stand-in for the renamed Compose TextContextMenuComponent: an item or a separator.
package unnamed;

public interface MenuComponent {
}
