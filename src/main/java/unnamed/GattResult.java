package unnamed;

/** Result of one GATT operation, handed to the operation waiting for it. */
public interface GattResult {
}
