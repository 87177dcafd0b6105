// Stand-in: Compose's toggleable modifier; the role is kept for nothing here.
package unnamed;

public final class ModifierExtensions {
    /** A toggle showing checked; a tap hands !checked to onValueChange. */
    public static wn0 toggleable(ShadowStyle modifier, boolean checked, Object role, Callback3 onValueChange) {
        return new CombinedModifier(modifier, new UiElement(UiElement.TOGGLE, 0f, 0f, onValueChange, checked));
    }
}
