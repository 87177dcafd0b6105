// Stand-in for the renamed Compose Applier as IntOperation sees it: a cursor moved down and up, inserting top-down or bottom-up.
package unnamed;

public interface TreeApplier {
    void down(Object node);

    void up();

    void insertTopDown(int index, Object node);

    void insertBottomUp(int index, Object node);
}
