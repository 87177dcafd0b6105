// Stand-in: a renamed type of a UiNode setter (see NodeSetter).
package unnamed;

public interface KeyHashSetter {
}
