// Stand-in: the empty int-keyed map.
package unnamed;

public final class IntMaps {
    public static final IntKeyMap EMPTY = new IntKeyMap();
}
