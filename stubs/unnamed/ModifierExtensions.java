// Stand-in: Compose's toggleable, clickable, weight and verticalScroll modifiers.
package unnamed;

public final class ModifierExtensions {
    /** A toggle showing checked (a switch for role 2, else a checkbox); a tap hands !checked to onValueChange. */
    public static ShadowStyle toggleable(wn0 modifier, boolean checked, Object role, Object onValueChange) {
        return new CombinedModifier(modifier, new UiElement(UiElement.TOGGLE, 0f, role instanceof RoleValue ? ((RoleValue) role).value : -1, onValueChange, checked));
    }

    /** A tap runs onClick (a Function0) while enabled. */
    public static ShadowStyle clickable(wn0 modifier, boolean enabled, Object onClick) {
        return new CombinedModifier(modifier, new UiElement(UiElement.CLICK, 0f, 0f, onClick, enabled));
    }

    /** A share of a row's or column's spare room (RowScope / ColumnScope weight). */
    public static ShadowStyle weight(wn0 modifier, float weight, boolean fill) {
        return new CombinedModifier(modifier, new LayoutWeight(weight, fill));
    }

    /** Content taller than the room scrolls vertically; state is the scroll state the caller keeps. */
    public static ShadowStyle verticalScroll(wn0 modifier, Object state) {
        return new CombinedModifier(modifier, new UiElement(UiElement.SCROLL, 0f, 0f, state, true));
    }
}
