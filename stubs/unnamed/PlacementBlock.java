// Stand-in for the renamed placement lambdas of the measure policies (kind chosen at construction): each child at the top-left.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    public final int kind;
    public final List placeables;

    public PlacementBlock(int kind, List placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object scope) {
        for (Object p : placeables) ((PlacementScope) scope).place((Placeable) p, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
