// Stand-in: a renamed alias of the Compose Modifier (see wn0); what the modifier factories return.
package unnamed;

public interface ShadowStyle extends Modifier2 {
}
