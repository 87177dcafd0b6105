package unnamed;

/** A BLE event as GattConnection dispatches it. */
public interface OperationResult extends BleEvent {
}
