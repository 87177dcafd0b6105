package unnamed;

/** Event the GATT callback forwards to the connection. */
public interface BleEvent extends GattResult {
}
