// Stand-in: a renamed alias of the Compose Modifier (see wn0).
package unnamed;

public interface Modifier2 extends UiModifier {
}
