// Stand-in: the renamed Compose layout holder a LayoutInvoker hands new content, measure action and direction to.
package unnamed;

public interface LayoutWrapper {
    void update(Supplier content, MeasureAction measure, LayoutDirection direction);
}
