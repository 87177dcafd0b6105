// Stand-in for the renamed Compose Applier: builds a node tree from a cursor moved down and up.
package unnamed;

public interface TreeApplier {
    void down(Object node);

    void up();

    void insertTopDown(int index, Object node);

    void insertBottomUp(int index, Object node);
}
