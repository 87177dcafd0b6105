// Stand-in: the colour layout bounds are drawn in when the owner shows them (red, packed as a Compose colour).
package unnamed;

public final class StrokeDefaults {
    public static final long boundsColor = 0xFFFF0000L << 32;
}
