// Stand-in: Compose runtime's Applier (onBeginChanges f, down d, insertTopDown c,
// insertBottomUp g, move h, current i, remove j, apply o, up t).
package unnamed;

public interface Applier {
    void f();

    void d(Object node);

    void c(int index, Object node);

    void g(int index, Object node);

    void h(int from, int to, int count);

    Object i();

    void j(int index, int count);

    void o(Callback4 block, Object value);

    void t();
}
