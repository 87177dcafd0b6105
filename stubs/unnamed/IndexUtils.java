// Stand-in for renamed persistent-collection index helpers.
package unnamed;

public class IndexUtils {
    /** The 5-bit trie index of index at the level given by shift. */
    public static int shiftedIndex(int index, int shift) {
        return (index >> shift) & 31;
    }

    /** The text style with its direction resolved for layoutDirection. */
    public static sk1 withDirection(sk1 style, nh0 layoutDirection) {
        return style.withDirection(layoutDirection);
    }


    /** The saved-state registry owner set on view or its nearest parent (androidx ViewTreeSavedStateRegistryOwner). */
    public static androidx.savedstate.SavedStateRegistryOwner findSavedStateOwner(android.view.View view) {
        return androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view);
    }
}
