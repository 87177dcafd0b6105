// Stand-in: a renamed alias of OperationBase for operations that edit the slot table.
package unnamed;

public abstract class EditOperation extends OperationBase {
    public EditOperation(int ints, int objects, int flags) {
        super(ints, objects);
    }

    public abstract void apply(OperationArgs args, NodeApplier applier, SlotTableWriter slots, Chain remembered, ErrorContext errors);
}
