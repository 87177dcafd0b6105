// Stand-in for the empty Compose Modifier (the Modifier companion, also ShadowBase): no elements.
package unnamed;

import java.util.List;

public final class EmptyModifier implements ShadowBase {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public ShadowStyle then(ShadowStyle other) {
        return other;
    }

    @Override
    public ShadowStyle then(wn0 other) {
        return other instanceof ShadowStyle ? (ShadowStyle) other : new CombinedModifier(this, other);
    }

    @Override
    public void collect(List out) {
    }
}
