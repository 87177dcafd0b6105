// Stand-in for the renamed Compose Modifier: an element chain; then/combine put another after this one. Aliases: Modifier2, UiModifier, wn0 (what the factories return).
package unnamed;

import java.util.List;

public interface ShadowStyle {
    default ShadowStyle then(ShadowStyle other) {
        if (other == PlainShadowStyle.instance) return this;
        if (this == PlainShadowStyle.instance) return other;
        return new ShadowChain(this, other);
    }

    default ShadowStyle combine(ShadowStyle other) {
        return then(other);
    }

    /** Adds this modifier's elements to out, outermost first. */
    default void collect(List out) {
        out.add(this);
    }
}
