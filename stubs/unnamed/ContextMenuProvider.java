// Stand-in for the renamed Compose context-menu modifier node: adds its components and filters.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ContextMenuProvider {
    void provide(Function1 addComponent, Function1 addFilter);
}
