// Stand-in for a renamed lambda class (kind chosen at construction) run on a change: kind 5 of a Coordinator, the children's onChange.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MultiAction implements Function0 {
    public final int kind;
    public final Object owner;
    public int invocations;

    public MultiAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        invocations++;
        if (owner instanceof Layout2) ((Layout2) owner).invalidateOrder();
        return kotlin.Unit.INSTANCE;
    }
}
