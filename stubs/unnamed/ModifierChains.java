// Stand-in: Compose's Modifier.then as a static helper.
package unnamed;

public final class ModifierChains {
    public static ShadowStyle then(wn0 modifier, wn0 other) {
        return new CombinedModifier(modifier, other);
    }
}
