package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** The one GATT operation in flight and the deferred its result completes. */
public final class PendingOperation {
    public final GattOperationType type;
    public final CompletableDeferred<GattResult> holder;

    public PendingOperation(GattOperationType type, CompletableDeferred<GattResult> holder) {
        this.type = type;
        this.holder = holder;
    }
}
