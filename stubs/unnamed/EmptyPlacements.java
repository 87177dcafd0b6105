// Stand-in: the placement lambda that places nothing, under its several names.
package unnamed;

public final class EmptyPlacements {
    public static final Alignment EMPTY = PlacementHelpers.EMPTY;
}
