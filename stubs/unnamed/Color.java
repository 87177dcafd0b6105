// Stand-in: the Compose Color companion's Unspecified as a packed colour.
package unnamed;

public final class Color {
    public static final long Unspecified = ColorValue.UNSPECIFIED;
}
