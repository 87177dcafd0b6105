// Stand-in: a renamed alias of OperationBase for operations that reset the writer.
package unnamed;

public abstract class SlotOperation extends OperationBase {
    public SlotOperation(int ints, int objects, int flags) {
        super(ints, objects);
    }

    public abstract void reset(OperationContext args, NodeApplier applier, SlotBuffer slots, Chain remembered, ErrorContext errors);
}
