// Stand-in for a renamed lambda class (kind chosen at construction); kind 1 reads a scroll scope's ranges and reports the scroll.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DispatchLambda2 implements Function0 {
    public final int kind;
    public final PointerState scope;
    public final AccessibilityBridge bridge;

    public DispatchLambda2(int kind, PointerState scope, AccessibilityBridge bridge) {
        this.kind = kind;
        this.scope = scope;
        this.bridge = bridge;
    }

    @Override
    public Object invoke() {
        ScrollAxisRange horizontal = scope.horizontalScrollAxisRange;
        ScrollAxisRange vertical = scope.verticalScrollAxisRange;
        if (horizontal != null) horizontal.value.invoke();
        if (vertical != null) vertical.value.invoke();
        bridge.sendScrollEvent(scope);
        return kotlin.Unit.INSTANCE;
    }
}
