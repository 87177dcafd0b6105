// Stand-in: the scope of one item of a list.
package unnamed;

public interface ListItemScope {
}
