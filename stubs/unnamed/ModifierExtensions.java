// Stand-in: Compose's toggleable modifier; the role is kept for nothing here.
package unnamed;

public final class ModifierExtensions {
    /** A toggle showing checked; a tap hands !checked to onValueChange. */
    public static ShadowStyle toggleable(wn0 modifier, boolean checked, Object role, Callback3 onValueChange) {
        return modifier.then(new UiElement(UiElement.TOGGLE, 0f, 0f, onValueChange, checked));
    }
}
