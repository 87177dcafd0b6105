// Stand-in for the renamed Compose TextContextMenuSeparator.
package unnamed;

public final class MenuSeparator implements MenuComponent {
    public static final MenuSeparator instance = new MenuSeparator();
}
