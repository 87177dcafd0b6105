/*
 * Defines four slot-table operations as shared instances of one class, told apart by kind; each
 * passes its pop and push counts to the base. Kinds 0 and 1 insert a node. Kind 0 creates the node
 * from a factory, records it at the anchored group, inserts it top-down and descends into it. Kind
 * 1 moves back up and inserts the recorded node bottom-up. Kinds 2 and 3 write a slot value, at an
 * anchored group or at the current group, keeping the chain's remember lists in step with the old
 * and new values.
 */
package unnamed;

public final class IntOperation extends OperationBase {
    public static final IntOperation INVOKE_STATIC = new IntOperation(1, 2, 0);
    public static final IntOperation INVOKE_VIRTUAL = new IntOperation(1, 1, 1);
    public static final IntOperation STORE_VALUE = new IntOperation(1, 2, 2);
    public static final IntOperation LOAD_VALUE = new IntOperation(1, 1, 3);

    public final int kind;

    public IntOperation(int pops, int pushes, int kind) {
        super(pops, pushes);
        this.kind = kind;
    }

    /**
     * Kind 0 carries its anchor as object argument 1 and kind 1 as object argument 0; the other
     * kinds defer to the base.
     */
    public SlotAnchor anchorOf(OperationArgs args) {
        switch (this.kind) {
            case 0:
                return (SlotAnchor) args.getObject(1);
            case 1:
                return (SlotAnchor) args.getObject(0);
            default:
                return super.anchorOf(args);
        }
    }

    public void execute(OperationArgs args, TreeApplier out, SlotEditor ctx, Chain chain, RememberTracker tracker) {
        SlotAnchor anchor;
        switch (this.kind) {
            case 0: {
                Object node = ((kotlin.jvm.functions.Function0) args.getObject(0)).invoke();
                anchor = (SlotAnchor) args.getObject(1);
                // The insert index is int argument 0. The node is stored at the anchor's group
                // before it is inserted into the tree.
                int insertIndex = args.getInt(0);
                ctx.updateNodeAt(ctx.anchorIndex(anchor), node);
                out.insertTopDown(insertIndex, node);
                out.down(node);
                break;
            }
            case 1: {
                anchor = (SlotAnchor) args.getObject(0);
                int insertIndex = args.getInt(0);
                // Moves back up first, undoing an earlier down such as the one kind 0 performs.
                out.up();
                out.insertBottomUp(insertIndex, ctx.nodeAt(ctx.anchorIndex(anchor)));
                break;
            }
            case 2: {
                Object value = args.getObject(0);
                anchor = (SlotAnchor) args.getObject(1);
                int slotIndex = args.getInt(0);
                // A remembered value being stored is taken out of the abandoned set and added to
                // the retained list.
                if (value instanceof KeyedPriority) {
                    KeyedPriority priority = (KeyedPriority) value;
                    chain.abandoned.remove(priority);
                    ((ObserverList) chain.retained).add(priority);
                }
                // setSlot returns the value it replaced. A replaced remembered value is forgotten
                // through the chain, and a replaced node holder is reset.
                Object previous = ctx.setSlot(ctx.anchorIndex(anchor), slotIndex, value);
                if (previous instanceof KeyedPriority) {
                    chain.forget((KeyedPriority) previous);
                } else if (previous instanceof NodeHolder) {
                    ((NodeHolder) previous).reset();
                }
                break;
            }
            default:
                Object obj = args.getObject(0);
                int slotIndex = args.getInt(0);
                if (obj instanceof KeyedPriority) {
                    KeyedPriority priority = (KeyedPriority) obj;
                    chain.abandoned.remove(priority);
                    ((ObserverList) chain.retained).add(priority);
                }
                // Unlike kind 2, this writes into the current group, so no anchor argument is
                // read.
                Object previous = ctx.setSlot(ctx.currentGroup, slotIndex, obj);
                if (previous instanceof KeyedPriority) {
                    chain.forget((KeyedPriority) previous);
                } else if (previous instanceof NodeHolder) {
                    ((NodeHolder) previous).reset();
                }
        }
    }
}
