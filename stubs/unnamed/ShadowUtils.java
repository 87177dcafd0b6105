// Stand-in: Compose's padding(horizontal, vertical) under the name the style defaults use; see PaddingModifiers.
package unnamed;

public final class ShadowUtils {
    public static ShadowStyle applyShadow(wn0 modifier, float horizontal, float vertical, int mask) {
        return PaddingModifiers.padding(modifier, horizontal, vertical, mask);
    }
}
