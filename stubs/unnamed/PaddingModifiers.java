// Stand-in: Compose's padding modifier factories; sizes in dp.
package unnamed;

public final class PaddingModifiers {
    /** padding(horizontal, vertical) with defaults: mask bit 1 leaves horizontal 0, bit 2 vertical 0. */
    public static ShadowStyle padding(wn0 modifier, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0f : horizontal;
        float v = (mask & 2) != 0 ? 0f : vertical;
        return new CombinedModifier(modifier, new PaddingElement(h, v, h, v, true));
    }
}
