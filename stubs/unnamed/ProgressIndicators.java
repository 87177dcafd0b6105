// Stand-in: Compose's LinearProgressIndicator: a bar showing the fraction the supplier gives.
package unnamed;

public final class ProgressIndicators {
    public static void LinearProgress(Supplier progress, Object modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed) {
        UiLeaf leaf = new UiLeaf(UiLeaf.PROGRESS);
        leaf.callback = progress;
        leaf.color = color;
        leaf.trackColor = trackColor;
        UiLeaf.emit(composer, modifier, leaf, null);
    }
}
