// Stand-in: a renamed alias of the Compose Modifier (see wn0).
package unnamed;

public interface UiModifier extends wn0 {
}
