// Stand-in for the renamed Compose TextContextMenuData: the components to show.
package unnamed;

import java.util.List;

public final class ContextMenuData {
    public final List components;

    public ContextMenuData(List components) {
        this.components = components;
    }
}
