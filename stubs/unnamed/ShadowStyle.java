// Stand-in: a renamed alias of the Compose Modifier (see wn0); what the modifier factories return.
// Stand-in for the renamed Compose Modifier: an element chain; then/combine put another after this one.
package unnamed;

public interface ShadowStyle extends Modifier2 {

    default ShadowStyle then(ShadowStyle other) {
        if (other == PlainShadowStyle.instance) return this;
        if (this == PlainShadowStyle.instance) return other;
        return new ShadowChain(this, other);
    }

    default ShadowStyle combine(ShadowStyle other) {
        return then(other);
    }
}
