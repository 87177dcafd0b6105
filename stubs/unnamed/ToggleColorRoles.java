// Stand-in for the renamed Material checkbox tokens (scheme role per part).
package unnamed;

public final class ToggleColorRoles {
    public static final ColorRole mark = ColorRole.ON_PRIMARY;
    public static final ColorRole checkedFill = ColorRole.PRIMARY;
    public static final ColorRole disabledFill = ColorRole.ON_SURFACE;
    public static final ColorRole uncheckedBorder = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole disabledBorder = ColorRole.ON_SURFACE;
}
