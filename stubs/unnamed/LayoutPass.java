// Stand-in for Compose's LayoutNodeLayoutDelegate: the node's layout phase and its measure-pass delegate.
package unnamed;

public final class LayoutPass {
    public Phase state = Phase.Idle;
    public final MeasureDelegate measurePassDelegate = new MeasureDelegate(this);
}
