// Stand-in for the renamed lambda (kind chosen at construction) that feeds each child's alignment lines into its parent's cache.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ChildVisitor implements Function1 {
    public final int kind;
    public final LayoutMeasureCache cache;

    public ChildVisitor(int kind, LayoutMeasureCache cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public Object invoke(Object child) {
        CoordinatorNode inner = ((LineOwner) child).innerCoordinator();
        for (Object e : cache.childMap(inner).entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            cache.accumulate((AlignLine) entry.getKey(), (Integer) entry.getValue(), inner);
        }
        return kotlin.Unit.INSTANCE;
    }
}
