// Stand-in: Compose's size modifiers under another name (see SizeModifiers).
package unnamed;

public final class Sizing {
    public static final FillModifier FILL_WIDTH = SizeModifiers.fillWidth;

    public static ShadowStyle height(wn0 modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }
}
