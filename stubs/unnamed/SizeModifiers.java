// Stand-in: Compose's size modifiers (fillMaxWidth, height, sizeIn) under the screens' names; sizes in dp.
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillWidth = new FillModifier(0, 1f);
    public static final FillModifier fillMaxWidth = fillWidth;

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight) with defaults: mask bits 1, 2, 4, 8 leave the bound open; the layout keeps the minimums. */
    public static ShadowStyle size(wn0 modifier, float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        return new CombinedModifier(modifier, new UiElement(UiElement.MIN, (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight, null, false));
    }

    public static ShadowStyle d(wn0 modifier, float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        return size(modifier, minWidth, minHeight, maxWidth, maxHeight, mask);
    }

    public static ShadowStyle height(wn0 modifier, float height) {
        return new CombinedModifier(modifier, new UiElement(UiElement.SIZE, Float.NaN, height, null, false));
    }

    /** size(size): the same width and height in dp. */
    public static ShadowStyle size(wn0 modifier, float size) {
        return new CombinedModifier(modifier, new UiElement(UiElement.SIZE, size, size, null, false));
    }
}
