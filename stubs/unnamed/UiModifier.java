// Stand-in: a renamed alias of the Compose Modifier (see ShadowStyle).
package unnamed;

public interface UiModifier extends Modifier2 {
}
