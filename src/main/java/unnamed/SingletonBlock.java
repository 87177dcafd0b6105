/*
 * Shared edit operation whose apply hands only the slot-table writer and the chain to
 * ErrorLogger.handle, ignoring its other arguments.
 */
package unnamed;

public final class SingletonBlock extends EditOperation {
    public static final SingletonBlock INSTANCE = new SingletonBlock(0, 0, 3);

    @Override
    public final void apply(final OperationArgs node, final NodeApplier scope, final SlotTableWriter succ, final Chain call, final ErrorContext context) {
        ErrorLogger.handle(succ, call);
    }

    public SingletonBlock(final int i, final int i1, final int i2) {
        super(i, i1, i2);
    }

}
