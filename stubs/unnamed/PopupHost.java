// Stand-in: the renamed Compose popup host that a position job reads its provider and the parent's direction from.
package unnamed;

public interface PopupHost {
    PositionProvider getPositionProvider();

    LayoutDirection getParentLayoutDirection();
}
