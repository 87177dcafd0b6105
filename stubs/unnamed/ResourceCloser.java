// Stand-in for a merged helper class of the build; here materialize (K) and a two-state indicator leaf.
package unnamed;

public final class ResourceCloser {
    public static ShadowStyle K(Composer composer, wn0 modifier) {
        return ComposeHelpers.materialize(composer, modifier);
    }

    /** A two-state indicator showing active, in the colours colorSource gives (a ProgressColors). */
    public static void renderIconWithBadge(Object modifier, KeyStoreSource colorSource, boolean active, Composer composer, int changed) {
        UiLeaf leaf = new UiLeaf(UiLeaf.INDICATOR);
        leaf.enabled = active;
        Object colors = colorSource.get();
        if (colors instanceof ProgressColors) leaf.color = active ? ((ProgressColors) colors).activeColor : ((ProgressColors) colors).inactiveColor;
        UiLeaf.emit(composer, modifier, leaf, null);
    }
}
