// Stand-in for Compose's Color.Unspecified under a renamed holder.
package unnamed;

public final class ColorConstants {
    public static final long UNSPECIFIED = ColorValue.UNSPECIFIED;
}
