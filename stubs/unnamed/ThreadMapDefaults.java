// Stand-in: the empty thread map.
package unnamed;

public final class ThreadMapDefaults {
    public static final ThreadValueMap EMPTY = new ThreadValueMap(new long[0], new Object[0]);
}
