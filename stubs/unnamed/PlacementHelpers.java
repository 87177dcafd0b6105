// Stand-in: the placement lambda that places nothing, under its several names.
package unnamed;

public final class PlacementHelpers {
    public static final Alignment EMPTY = new Alignment(0);
}
