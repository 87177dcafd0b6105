// Stand-in for the renamed Compose change-list operation: the counts of int and object arguments it takes.
package unnamed;

public abstract class OperationBase {
    public final int ints;
    public final int objects;

    public OperationBase(int ints, int objects) {
        this.ints = ints;
        this.objects = objects;
    }

    /** The anchor the operation works at; none unless a kind names one. */
    public SlotAnchor anchorOf(OperationArgs args) {
        return null;
    }
}
