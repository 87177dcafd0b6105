// Stand-in: the placement scope (PlacementScope) as callers name it, with the frame-of-reference flag.
package unnamed;

public class PlacementContext extends PlacementScope {
    public boolean frameOfReferencePlacement;

    public static void place(PlacementContext scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y);
    }

    /** Places at x mirrored for right-to-left layouts; this scope lays out left to right. */
    public static void placeRelative(PlacementContext scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y);
    }
}
