// Stand-in: a renamed alias of the Compose Modifier (see wn0); what the modifier factories return.
package unnamed;

public interface ShadowStyle extends Modifier2 {
    default ShadowStyle then(ShadowStyle other) {
        return then((wn0) other);
    }

    default ShadowStyle combine(ShadowStyle other) {
        return then(other);
    }
}
