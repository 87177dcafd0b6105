// Stand-in for Compose's Placeable.PlacementScope under the name the placement lambdas cast to: places placeables and records which it placed.
// Stand-in: the placement scope (PlacementScope) as callers name it, with the frame-of-reference flag.
package unnamed;

import java.util.ArrayList;

public class PlacementContext extends PlacementScope {
    public final ArrayList placed = new ArrayList();

    /** Notes that placeable is placed from this scope. */
    public void register(Object placeable) {
        placed.add(placeable);
    }

    public boolean frameOfReferencePlacement;

    public static void place(PlacementContext scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y);
    }

    /** Places at x mirrored for right-to-left layouts; this scope lays out left to right. */
    public static void placeRelative(PlacementContext scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y);
    }
}
