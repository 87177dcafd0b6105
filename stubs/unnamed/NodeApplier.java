// Stand-in for the renamed Compose Applier (as Coordinator implements it): edits the children of the current node; also seen as TreeApplier and Applier.
package unnamed;

public interface NodeApplier extends TreeApplier, Applier {
    Object getCurrent();

    void pushCurrent(Object node);

    void popCurrent();

    /** Inserts node, whose children are already in place (bottom-up). */
    void insertNode(int index, Object node);

    /** Inserts node before its children are (top-down); appliers that build bottom-up ignore it. */
    void discardNode(int index, Object node);

    void moveNodes(int from, int to, int count);

    void removeNodes(int index, int count);

    void reuseNode();

    default void onEndChanges() {
    }

    @Override
    default void down(Object node) {
        pushCurrent(node);
    }

    @Override
    default void up() {
        popCurrent();
    }

    @Override
    default void insertTopDown(int index, Object node) {
        discardNode(index, node);
    }

    @Override
    default void insertBottomUp(int index, Object node) {
        insertNode(index, node);
    }

    @Override default void f() { }
    @Override default void d(Object node) { pushCurrent(node); }
    @Override default void c(int index, Object node) { discardNode(index, node); }
    @Override default void g(int index, Object node) { insertNode(index, node); }
    @Override default void h(int from, int to, int count) { moveNodes(from, to, count); }
    @Override default Object i() { return getCurrent(); }
    @Override default void j(int index, int count) { removeNodes(index, count); }
    @Override default void o(Callback4 block, Object value) { block.invoke(getCurrent(), value); }
    @Override default void t() { popCurrent(); }
}
