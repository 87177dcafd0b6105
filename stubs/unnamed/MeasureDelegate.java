// Stand-in for Compose's MeasurePassDelegate: how the parent uses the node, pending layout and the node's alignment lines.
package unnamed;

public final class MeasureDelegate {
    public final LayoutPass layoutDelegate;
    public NotUsedState measuredByParent = NotUsedState.NotUsed;
    public final MeasureState alignmentLines = new MeasureState();
    public final Placer placer = new Placer();
    public boolean layoutPending;
    public boolean layoutPendingForAlignment;
    public boolean placedOnce;

    public MeasureDelegate(LayoutPass layoutDelegate) {
        this.layoutDelegate = layoutDelegate;
    }

    public Placer innerPlacer() {
        return placer;
    }

    public void onPlaced() {
        placedOnce = true;
    }

    /** Lays the children out again if that is pending; the values of the lines stay as measured. */
    public void layoutChildren() {
        layoutPending = false;
        layoutPendingForAlignment = false;
        alignmentLines.dirty = false;
    }
}
