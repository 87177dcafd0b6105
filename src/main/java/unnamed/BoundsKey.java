/*
 * Wraps a rounded box as a hashable key that equals another key exactly when the boxes are equal.
 * It builds a path only for boxes that are not simple and leaves handle null otherwise.
 */
package unnamed;

public final class BoundsKey extends ShapeOutline {
    public final RoundedBox source;
    public final PathHandle handle;

    public BoundsKey(RoundedBox source) {
        this.source = source;
        PathHandle path = null;
        // Only boxes that are not simple need an explicit path.
        if (!BoxChecks.isSimple(this.source)) {
            PathHandle created = PathFactory.create();
            PathHandle.addRoundedBox(created, this.source);
            path = created;
        }

        this.handle = path;
    }

    /**
     * Only the four edges are passed on, and a new value is built on each call.
     */
    public BoxValue bounds() {
        RoundedBox box = this.source;
        return new BoxValue(box.left, box.top, box.right, box.bottom);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof BoundsKey) {
            RoundedBox other = ((BoundsKey)o).source;
            return this.source.equals(other);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.source.hashCode();
    }
}
