// Stand-in for the renamed placement lambda of a single child (kind chosen at construction): the child at the top-left.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Wrapper implements Function1 {
    public final Placeable placeable;
    public final int kind;

    public Wrapper(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((PlacementScope) scope).place(placeable, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
