/*
 * Places one node in the NodeContext passed to invoke, choosing the call by type. Types 5 and 7
 * call NodeContext.layout, and type 3 computes a position from the layout direction. Every other
 * type calls NodeContext.place at (0, 0). invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ScopedAction implements Callback3 {
  public final ty0 node;
  public final int type;

  public ScopedAction(ty0 layoutNode, int i) {
    this.type = i;
    this.node = layoutNode;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.type;
    Unit unit = Unit.INSTANCE;
    ty0 it = this.node;
    NodeContext scope = (NodeContext) obj;
    switch (i) {
      case 0:
        NodeContext.place(scope, it, 0, 0);
        break;
      case 1:
        NodeContext.place(scope, it, 0, 0);
        break;
      case 2:
        NodeContext.place(scope, it, 0, 0);
        break;
      case 3:
        // With a non-Ltr direction and a nonzero width, x becomes scope.width() minus it.e, packed
        // into the upper 32 bits together with it.i. For example, width 300 and it.e 100 give x
        // 200. Otherwise x is 0.
        if (scope.direction() != nh0.Ltr && scope.width() != 0) {
          // Mirror the position against the available width for right-to-left layouts
          long packed = (long) (scope.width() - it.e) << 32;
          scope.bind(it);
          it.k0(PackedValues.pack(packed, it.i), 0.0f, null);
        } else {
          scope.bind(it);
          it.k0(PackedValues.pack(0L, it.i), 0.0f, null);
        }
        break;
      case 4:
        NodeContext.place(scope, it, 0, 0);
        break;
      case 5:
        NodeContext.layout(scope, it, 0, 0);
        break;
      case 6:
        NodeContext.place(scope, it, 0, 0);
        break;
      case 7:
        NodeContext.layout(scope, it, 0, 0);
        break;
      default:
        NodeContext.place(scope, it, 0, 0);
        break;
    }
    return unit;
  }
}
