// Stand-in: a renamed alias of the Compose Modifier (see ShadowStyle); the most derived alias, so what the modifier factories return.
package unnamed;

public interface wn0 extends UiModifier {
}
