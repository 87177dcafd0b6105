// Stand-in: the renamed measure action a LayoutInvoker passes on.
package unnamed;

public interface MeasureAction {
}
