// Stand-in: the traverse key of the context-menu modifier nodes.
package unnamed;

public final class ContextMenuKeys {
    public static final Object traverseKey = "androidx.compose.foundation.text.contextmenu.ContextMenu";
}
