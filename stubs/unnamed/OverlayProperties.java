// Stand-in for Compose's popup / dialog properties.
package unnamed;

/**
 * Only three flags, unlike Compose's PopupProperties, which adds focusable.
 */
public final class OverlayProperties {
    public static final OverlayProperties DEFAULT = new OverlayProperties(true, SecurePolicy.Inherit, true);
    public final boolean dismissOnBackPress;
    public final SecurePolicy securePolicy;
    public final boolean dismissOnClickOutside;

    public OverlayProperties(boolean dismissOnBackPress, SecurePolicy securePolicy, boolean dismissOnClickOutside) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.securePolicy = securePolicy;
        this.dismissOnClickOutside = dismissOnClickOutside;
    }
}
