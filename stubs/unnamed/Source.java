// Stand-in: Compose UI's focus target node as the focus comparator sees it.
package unnamed;

public class Source {
    public Layout2 layout;
    public boolean focusable;
}
