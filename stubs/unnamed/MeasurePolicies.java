// Stand-in for Compose's fixed measure policies: a layout with no content takes its minimum size; a content layout stacks its children at the top start and wraps them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicies {
    public static final MeasurePolicy EMPTY_CONTENT_POLICY = (scope, items, c) -> scope.layout(Constraints.minWidth(c), Constraints.minHeight(c), EmptyMap.INSTANCE, EmptyPlacements.EMPTY);

    public static final MeasurePolicy CONTENT_POLICY = (scope, items, c) -> {
        long loose = Constraints.create(0, Constraints.maxWidth(c), 0, Constraints.maxHeight(c));
        List<Placeable> placed = new ArrayList<>();
        int width = Constraints.minWidth(c), height = Constraints.minHeight(c);
        for (Object item : items) {
            Placeable p = ((Measurable) item).measure(loose);
            placed.add(p);
            width = Math.max(width, p.width);
            height = Math.max(height, p.height);
        }
        return scope.layout(width, height, EmptyMap.INSTANCE, (kotlin.jvm.functions.Function1<Object, Object>) placement -> {
            for (Placeable p : placed) PlacementScope.place((PlacementScope) placement, p, 0L);
            return kotlin.Unit.INSTANCE;
        });
    };
}
