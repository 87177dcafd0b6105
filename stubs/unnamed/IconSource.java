// Stand-in: where an item's icon comes from (no member is called).
package unnamed;

public interface IconSource {
}
