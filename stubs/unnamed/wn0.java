// Stand-in for the renamed Compose Modifier (root of its aliases UiModifier, Modifier2, ShadowStyle): an ordered chain of elements.
package unnamed;

import java.util.List;

public interface wn0 {
    /** This modifier followed by other. */
    default ShadowStyle then(wn0 other) {
        return new CombinedModifier(this, other);
    }

    /** then under its obfuscated name. */
    default ShadowStyle c(wn0 other) {
        return then(other);
    }

    /** Adds this modifier's elements to out, outermost first. */
    default void collect(List out) {
        out.add(this);
    }
}
