package unnamed;

/** Element that always hands out the node held by its {@link DragHandler}. */
public final class ItemWrapper extends CommandHandler {
    public final DragHandler source;

    public ItemWrapper(DragHandler source) { this.source = source; }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by identity, while the hash follows the node. Two wrappers over one source
        // are unequal but hash the same.
        return obj == this;
    }

    @Override
    public final Node getAlignmentData() {
        // The source's current node is read on every call.
        return this.source.dragSession;
    }

    // Nothing to update; the node's type is only checked.
    @Override
    public final void setAlignmentData(Node vn) {
        HandlerNode node = (HandlerNode) vn;
    }

    /**
     * Throws if the source's dragSession is null.
     */
    @Override
    public final int hashCode() { return this.source.dragSession.hashCode(); }
}
