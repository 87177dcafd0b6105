// Stand-in: a renamed alias of the Compose Composer (see Composer).
package unnamed;

public class SlotComposer extends UiComposer {
}
