/*
 * Holds the state for resuming BleConnection.performGattOperation. invokeSuspend records the
 * resumed value, sets the sign bit of suspendFlags and calls that method again with this object,
 * passing null, 0L and null for the other arguments.
 */
package unnamed;

public final class SuspendCallback extends Continuation2 {
    public GattOperationType density;
    public Object inputValue;
    public ConnectionResultHolder contextKey;
    public int suspendFlags;
    public final BleConnection owner;

    public SuspendCallback(BleConnection owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.inputValue = value;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.performGattOperation(null, 0L, null, this);
    }

    /** The text-field handle state the clipboard actions reset to (HandleState.None). */
    public static final HandleState None = HandleState.None;
}
