// Stand-in: the scope of a list's content.
package unnamed;

public interface ListScope {
}
