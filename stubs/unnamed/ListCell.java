// Stand-in: a labelled list cell: its label as text, then its content in the item's scope.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ListCell {
    public void render(String label, Boolean selected, ListItemScope item, Function3 content, Supplier data, Composer composer, int changed) {
        Labels.text(label, null, UiLeaf.UNSPECIFIED, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        content.invoke(item, composer, 0);
    }
}
